/*
 * Supplies a ContentWebViewClient.WebViewCallback by reading a HomeFragment from its provider and
 * passing it to HomeModule.provideHeaderHandler.
 */
package app.home;

import com.velnerix.bbm.app.webview.ContentWebViewClient;

import bbm.browse.home.view.HomeFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeCardFactory implements Factory<ContentWebViewClient.WebViewCallback> {
  private final HomeModule module;

  // The fragment is looked up only when get runs, so constructing this factory does not require
  // the fragment to exist yet.
  private final Provider<HomeFragment> fragmentProvider;

  public HomeCardFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ContentWebViewClient.WebViewCallback get() {
    return provideHomeCard(module, fragmentProvider.get());
  }

  public static HomeCardFactory create(HomeModule module,
      Provider<HomeFragment> fragmentProvider) {
    return new HomeCardFactory(module, fragmentProvider);
  }

  public static ContentWebViewClient.WebViewCallback provideHomeCard(HomeModule instance, HomeFragment fragment) {
    // The module result is null-checked; a null raises a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderHandler(fragment));
  }
}
