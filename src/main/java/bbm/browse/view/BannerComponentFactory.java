/*
 * Builds a BannerListenerImpl around a BannerListener.Callback. A new instance is made on each
 * get(), and the callback is resolved from the provider at that moment.
 */
package bbm.browse.view;

import dagger.internal.Factory;

public final class BannerComponentFactory implements Factory<BannerListenerImpl> {
  private final javax.inject.Provider<BannerListener.Callback> provider;

  public BannerComponentFactory(javax.inject.Provider<BannerListener.Callback> provider) {
    this.provider = provider;
  }

  @Override
  public BannerListenerImpl get() {
    // No caching: two calls give two separate BannerListenerImpl objects.
    return new BannerListenerImpl(provider.get());
  }

  public static BannerComponentFactory create(javax.inject.Provider<BannerListener.Callback> provider) {
    return new BannerComponentFactory(provider);
  }
}
