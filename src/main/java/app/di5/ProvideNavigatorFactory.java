/*
 * Supplies a MapsHelper by giving the StoreMapController from its provider to
 * FragmentModule.provideMapsHelper, with a static variant for a controller already resolved.
 * checkNotNullFromProvides throws if the module yields null.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.map.cluster.MapsHelper;
import app.map.cluster.StoreMapController;

public final class ProvideNavigatorFactory implements Factory<MapsHelper> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreMapController> provider;

  public ProvideNavigatorFactory(FragmentModule module,
      javax.inject.Provider<StoreMapController> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideNavigatorFactory create(FragmentModule module,
      javax.inject.Provider<StoreMapController> provider) {
    return new ProvideNavigatorFactory(module, provider);
  }

  public static MapsHelper provideNavigator(FragmentModule module, StoreMapController provider) {
    return Preconditions.checkNotNullFromProvides(module.provideMapsHelper(provider));
  }

  /**
   * Resolves the controller and calls the module on every call; no result is kept.
   */
  @Override
  public MapsHelper get() {
    return provideNavigator(module, provider.get());
  }
}
