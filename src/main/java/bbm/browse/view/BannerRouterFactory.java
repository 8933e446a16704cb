/*
 * Builds a MainToolbarSetterImpl around a MainToolbarSetter.Callback. The callback is resolved
 * from its provider when get() runs, and each call makes a new object.
 */
package bbm.browse.view;

import dagger.internal.Factory;

public final class BannerRouterFactory implements Factory<MainToolbarSetterImpl> {
  private final javax.inject.Provider<MainToolbarSetter.Callback> provider;

  public BannerRouterFactory(javax.inject.Provider<MainToolbarSetter.Callback> provider) {
    this.provider = provider;
  }

  @Override
  public MainToolbarSetterImpl get() {
    // The callback is resolved here and not in the constructor, so it only has to exist once get()
    // is called.
    return new MainToolbarSetterImpl(provider.get());
  }

  public static BannerRouterFactory create(javax.inject.Provider<MainToolbarSetter.Callback> provider) {
    return new BannerRouterFactory(provider);
  }
}
