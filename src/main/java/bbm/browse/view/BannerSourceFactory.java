/*
 * Builds an IndexListenerImpl around an IndexListener.Callback. The callback is resolved from its
 * provider inside get(), and every call makes a new instance.
 */
package bbm.browse.view;

import dagger.internal.Factory;

public final class BannerSourceFactory implements Factory<IndexListenerImpl> {
  private final javax.inject.Provider<IndexListener.Callback> provider;

  public BannerSourceFactory(javax.inject.Provider<IndexListener.Callback> provider) {
    this.provider = provider;
  }

  @Override
  public IndexListenerImpl get() {
    // Nothing is cached, so repeated calls make distinct IndexListenerImpl objects.
    return new IndexListenerImpl(provider.get());
  }

  public static BannerSourceFactory create(javax.inject.Provider<IndexListener.Callback> provider) {
    return new BannerSourceFactory(provider);
  }
}
