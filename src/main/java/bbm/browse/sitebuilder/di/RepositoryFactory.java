/*
 * Supplies a WebViewUrlHandler, which SiteBuilderModule.provideRepository fills with the
 * WebViewLinkHandler taken from the provider, unchanged. The proxy method checks the module's
 * result with checkNotNullFromProvides. A null handler therefore makes get throw a
 * NullPointerException instead of returning null.
 */
package bbm.browse.sitebuilder.di;

import app.webview.WebViewLinkHandler;
import app.webview.WebViewUrlHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<WebViewUrlHandler> {
  private final SiteBuilderModule module;

  private final Provider<WebViewLinkHandler> repositoryProvider;

  public RepositoryFactory(SiteBuilderModule module,
      Provider<WebViewLinkHandler> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryFactory create(SiteBuilderModule module,
      Provider<WebViewLinkHandler> repositoryProvider) {
    return new RepositoryFactory(module, repositoryProvider);
  }

  public static WebViewUrlHandler proxyProvideRepository(SiteBuilderModule instance,
      WebViewLinkHandler siteListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(siteListener));
  }

  @Override
  public WebViewUrlHandler get() {
    return proxyProvideRepository(module, repositoryProvider.get());
  }
}
