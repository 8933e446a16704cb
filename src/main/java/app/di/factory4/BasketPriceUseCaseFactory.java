/*
 * Dagger factory for SingleBasketUseCase: each get() pulls a BasketPriceRequest from its provider
 * and hands it to the module's providesAvailabilityUseCase, and the static provide method can be
 * called directly with a request already built.
 */
package app.di.factory4;

import com.velnerix.bbm.app.domain.usecase.basket.BasketPriceRequest;
import com.velnerix.bbm.app.domain.usecase.basket.SingleBasketUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketPriceUseCaseFactory implements Factory<SingleBasketUseCase> {
  private final StoreStockModule module;

  private final Provider basketPriceRequestProvider;

  public BasketPriceUseCaseFactory(StoreStockModule module,
      Provider basketPriceRequestProvider) {
    this.module = module;
    this.basketPriceRequestProvider = basketPriceRequestProvider;
  }

  @Override
  public SingleBasketUseCase get() {
    // The raw Provider is untyped, so its result is cast; a provider bound to another type fails
    // here with ClassCastException before the module is called.
    return provideBasketPriceUseCase(module, (BasketPriceRequest) basketPriceRequestProvider.get());
  }

  public static BasketPriceUseCaseFactory create(StoreStockModule module,
      Provider basketPriceRequestProvider) {
    return new BasketPriceUseCaseFactory(module, basketPriceRequestProvider);
  }

  public static SingleBasketUseCase provideBasketPriceUseCase(StoreStockModule instance,
      BasketPriceRequest basketPriceRequest) {
    return Preconditions.checkNotNullFromProvides(instance.providesAvailabilityUseCase(basketPriceRequest));
  }
}
