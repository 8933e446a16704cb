package app.productlinks.view;

import dagger.internal.Factory;
import app.deeplink.DeepLinkResolver;
import providers.Provider2;

/**
 * Despite its name, this factory yields SiteBuilderContentResolver instances.
 */
public final class PresenterFactory implements Factory<SiteBuilderContentResolver> {
  private final Provider2<DeepLinkResolver> deepLinkResolverProvider;

  public PresenterFactory(Provider2<DeepLinkResolver> deepLinkResolverProvider) {
    this.deepLinkResolverProvider = deepLinkResolverProvider;
  }

  @Override
  public SiteBuilderContentResolver get() {
    // Each call builds a new resolver and reads the DeepLinkResolver provider again, so nothing is
    // cached here.
    return newPresenter(deepLinkResolverProvider.get());
  }

  public static PresenterFactory create(Provider2<DeepLinkResolver> deepLinkResolverProvider) {
    return new PresenterFactory(deepLinkResolverProvider);
  }

  public static SiteBuilderContentResolver newPresenter(DeepLinkResolver deepLinkResolver) {
    return new SiteBuilderContentResolver(deepLinkResolver);
  }
}
