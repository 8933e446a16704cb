/*
 * Dagger factory for BasketItemsUseCase that wraps a FetchClickAndCollectItemsUseCaseImpl, taken
 * from its provider on every get(), through the module's providesStockUseCase.
 */
package app.di.factory4;

import com.velnerix.bbm.app.domain.usecase.basket.BasketItemsUseCase;
import com.velnerix.bbm.app.domain.usecase.basket.FetchClickAndCollectItemsUseCaseImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketUseCaseFactory implements Factory<BasketItemsUseCase> {
  private final StoreStockModule module;

  private final Provider useCaseProvider;

  public BasketUseCaseFactory(StoreStockModule module, Provider useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BasketItemsUseCase get() {
    return provideBasketUseCase(module, (FetchClickAndCollectItemsUseCaseImpl) useCaseProvider.get());
  }

  public static BasketUseCaseFactory create(StoreStockModule module, Provider useCaseProvider) {
    return new BasketUseCaseFactory(module, useCaseProvider);
  }

  public static BasketItemsUseCase provideBasketUseCase(StoreStockModule instance,
      FetchClickAndCollectItemsUseCaseImpl useCase) {
    // A null from providesStockUseCase raises NullPointerException here rather than being
    // injected; the module method is called afresh each time, so nothing is cached at this level.
    return Preconditions.checkNotNullFromProvides(instance.providesStockUseCase(useCase));
  }
}
