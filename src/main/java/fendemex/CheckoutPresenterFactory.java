/*
 * get() pulls a FendeMexBasketFragment from the provider and passes it to
 * FendeMexModule.provideMainToolbarCallback. The static method of the same name skips the provider
 * for callers that already hold a fragment. Either way, a null result becomes a
 * NullPointerException from checkNotNullFromProvides.
 */
package fendemex;

import bbm.browse.view.MainToolbarSet;
import bbm.scanandgo.basket.view.FendeMexBasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the toolbar callback that FendeMexModule builds from a FendeMexBasketFragment.
 */
public final class CheckoutPresenterFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final FendeMexModule module;

  /**
   * Read only inside get(), so each get() asks the provider again and the constructor never
   * fetches a fragment.
   */
  private final javax.inject.Provider<FendeMexBasketFragment> providerProvider;

  public CheckoutPresenterFactory(FendeMexModule module,
      javax.inject.Provider<FendeMexBasketFragment> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return Preconditions.checkNotNullFromProvides(module
        .provideMainToolbarCallback(providerProvider.get()));
  }

  public static CheckoutPresenterFactory create(FendeMexModule module,
      javax.inject.Provider<FendeMexBasketFragment> provider) {
    return new CheckoutPresenterFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideMainToolbarCallback(FendeMexModule module,
      FendeMexBasketFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module
        .provideMainToolbarCallback(fragment));
  }
}
