/*
 * Exposes a MainToolbarSetterImpl under its MainToolbarSetter interface by passing the instance
 * through BasketFragmentModule.provideMainToolbarSetter. The implementation comes from its own
 * provider; BannerRouterFactory is one factory that builds MainToolbarSetterImpl objects.
 */
package bbm.basket.di;

import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.MainToolbarSetterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerPresenterProviderFactory implements Factory<MainToolbarSetter> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<MainToolbarSetterImpl> provider;

  public BannerPresenterProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<MainToolbarSetterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSetter get() {
    // Each call pulls a fresh value from the provider before handing it to the module; this class
    // adds no caching.
    return provideMainToolbarSetter(module, provider.get());
  }

  public static BannerPresenterProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<MainToolbarSetterImpl> provider) {
    return new BannerPresenterProviderFactory(module, provider);
  }

  public static MainToolbarSetter provideMainToolbarSetter(BasketFragmentModule module,
      MainToolbarSetterImpl instance) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideMainToolbarSetter(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
