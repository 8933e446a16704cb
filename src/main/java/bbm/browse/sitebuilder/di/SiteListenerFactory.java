/*
 * Supplies the ContentWebViewClient.WebViewCallback, which SiteBuilderModule.provideSiteListener
 * fills with the SiteBuilderFragment it is given. Within one get, the callback handed out is
 * therefore the same object as the fragment from the provider. The proxy method runs the module's
 * result through checkNotNullFromProvides and throws a NullPointerException if it comes back null.
 */
package bbm.browse.sitebuilder.di;

import com.velnerix.bbm.app.webview.ContentWebViewClient;

import bbm.browse.sitebuilder.view.SiteBuilderFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteListenerFactory implements Factory<ContentWebViewClient.WebViewCallback> {
  private final SiteBuilderModule module;

  private final Provider<SiteBuilderFragment> viewProvider;

  public SiteListenerFactory(SiteBuilderModule module, Provider<SiteBuilderFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static SiteListenerFactory create(SiteBuilderModule module,
      Provider<SiteBuilderFragment> viewProvider) {
    return new SiteListenerFactory(module, viewProvider);
  }

  public static ContentWebViewClient.WebViewCallback proxyProvideSiteListener(SiteBuilderModule instance,
      SiteBuilderFragment siteListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteListener(siteListener));
  }

  @Override
  public ContentWebViewClient.WebViewCallback get() {
    return proxyProvideSiteListener(module, viewProvider.get());
  }
}
