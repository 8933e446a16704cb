/*
 * Yields a new SiteBuilderContentResolver on each get(), built from a DeepLinkResolver taken from
 * its provider. No module or caching is involved.
 */
package app.productlinks.view;

import dagger.internal.Factory;
import app.deeplink.DeepLinkResolver;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<SiteBuilderContentResolver> {
  private final Provider<DeepLinkResolver> deepLinkResolverProvider;

  public PresenterFactory(Provider<DeepLinkResolver> deepLinkResolverProvider) {
    this.deepLinkResolverProvider = deepLinkResolverProvider;
  }

  @Override
  public SiteBuilderContentResolver get() {
    return newPresenter(deepLinkResolverProvider.get());
  }

  public static PresenterFactory create(Provider<DeepLinkResolver> deepLinkResolverProvider) {
    return new PresenterFactory(deepLinkResolverProvider);
  }

  /**
   * Calls the constructor directly, so the result needs no null check, unlike the module-backed
   * factories.
   */
  public static SiteBuilderContentResolver newPresenter(DeepLinkResolver deepLinkResolver) {
    return new SiteBuilderContentResolver(deepLinkResolver);
  }
}
