/*
 * Dagger factory that builds a new CategoryLinkResolver on every get, passing it the
 * DeepLinkResolver taken at that moment from its single provider. create is a static shorthand for
 * the constructor.
 */
package bbm.browse.sitebuilder.link;

import app.deeplink.DeepLinkResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Loader_Factory implements Factory<CategoryLinkResolver> {
  private final Provider<DeepLinkResolver> deepLinkResolverProvider;

  @Override
  public CategoryLinkResolver get() {
    return newInstance();
  }

  public Loader_Factory(Provider<DeepLinkResolver> deepLinkResolverProvider) {
    this.deepLinkResolverProvider = deepLinkResolverProvider;
  }

  public CategoryLinkResolver newInstance() {
    return new CategoryLinkResolver(deepLinkResolverProvider.get());
  }

  public static Loader_Factory create(Provider<DeepLinkResolver> deepLinkResolverProvider) {
    return new Loader_Factory(deepLinkResolverProvider);
  }
}
