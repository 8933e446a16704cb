/*
 * get() draws a FendeMexBasketFragment from the provider and passes it to
 * FendeMexModule.provideFragmentNavigationHandler, and the static method of that name accepts a
 * fragment directly. In both, checkNotNullFromProvides throws NullPointerException if the module
 * returns null, so callers never receive a null handler.
 */
package fendemex;

import bbm.scanandgo.basket.view.FendeMexBasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation3.FragmentNavigationHandler;

/**
 * Yields the FragmentNavigationHandler that FendeMexModule builds from a FendeMexBasketFragment.
 */
public final class ScanPresenterFactory implements Factory<FragmentNavigationHandler> {
  private final FendeMexModule module;

  /**
   * Stored as given and read once per get() call, never during construction.
   */
  private final javax.inject.Provider<FendeMexBasketFragment> providerProvider;

  public ScanPresenterFactory(FendeMexModule module,
      javax.inject.Provider<FendeMexBasketFragment> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public FragmentNavigationHandler get() {
    return Preconditions.checkNotNullFromProvides(module
        .provideFragmentNavigationHandler(providerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ScanPresenterFactory create(FendeMexModule module,
      javax.inject.Provider<FendeMexBasketFragment> provider) {
    return new ScanPresenterFactory(module, provider);
  }

  public static FragmentNavigationHandler provideFragmentNavigationHandler(FendeMexModule module,
      FendeMexBasketFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module
        .provideFragmentNavigationHandler(fragment));
  }
}
