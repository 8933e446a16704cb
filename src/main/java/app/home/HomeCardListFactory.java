/*
 * Produces a WebViewUrlHandler by taking a WebViewLinkHandler from its provider and handing it to
 * HomeModule.provideWebViewUrlHandler.
 */
package app.home;

import app.webview.WebViewLinkHandler;
import app.webview.WebViewUrlHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeCardListFactory implements Factory<WebViewUrlHandler> {
  private final HomeModule module;

  private final Provider<WebViewLinkHandler> linkHandlerProvider;

  public HomeCardListFactory(HomeModule module,
      Provider<WebViewLinkHandler> linkHandlerProvider) {
    this.module = module;
    this.linkHandlerProvider = linkHandlerProvider;
  }

  @Override
  public WebViewUrlHandler get() {
    // Each call asks the provider for a link handler, so repeated gets may or may not share one,
    // depending on the provider.
    return provideHomeCardList(module, linkHandlerProvider.get());
  }

  public static HomeCardListFactory create(HomeModule module,
      Provider<WebViewLinkHandler> linkHandlerProvider) {
    return new HomeCardListFactory(module, linkHandlerProvider);
  }

  public static WebViewUrlHandler provideHomeCardList(HomeModule instance,
      WebViewLinkHandler webViewLinkHandler) {
    // A null handler from the module triggers a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewUrlHandler(webViewLinkHandler));
  }
}
