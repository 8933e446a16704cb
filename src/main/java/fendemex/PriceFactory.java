/*
 * get() asks the stored provider for a FendeMexBasketFragment and passes it to
 * FendeMexModule.provideBasketRepository, whereas the static provideBasketRepository takes a
 * fragment directly. Both throw NullPointerException through checkNotNullFromProvides if the
 * module returns null, so neither returns null.
 */
package fendemex;

import bbm.scanandgo.basket.view.FendeMexBasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import scanandgobasket.BasketRepository;

/**
 * Yields the BasketRepository that FendeMexModule builds from a FendeMexBasketFragment.
 */
public final class PriceFactory implements Factory<BasketRepository> {
  private final FendeMexModule module;

  /**
   * Not touched by the constructor. Each get() call queries it once, so the fragment is resolved
   * only when a repository is requested.
   */
  private final javax.inject.Provider<FendeMexBasketFragment> providerProvider;

  public PriceFactory(FendeMexModule module, javax.inject.Provider<FendeMexBasketFragment> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public BasketRepository get() {
    return Preconditions.checkNotNullFromProvides(module
        .provideBasketRepository(providerProvider.get()));
  }

  /**
   * Same as calling the constructor.
   */
  public static PriceFactory create(FendeMexModule module,
      javax.inject.Provider<FendeMexBasketFragment> provider) {
    return new PriceFactory(module, provider);
  }

  public static BasketRepository provideBasketRepository(FendeMexModule module,
      FendeMexBasketFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module
        .provideBasketRepository(fragment));
  }
}
