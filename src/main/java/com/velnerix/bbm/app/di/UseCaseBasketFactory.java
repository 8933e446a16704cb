/*
 * Dagger factory that builds StoreBasketUseCase by passing a BasketItemUseCase to
 * AppModule.provideUpdateFavouriteStoreUseCase, resolving that input again on every get().
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.basket.BasketItemUseCase;
import com.velnerix.bbm.app.domain.usecase.basket.StoreBasketUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseBasketFactory implements Factory<StoreBasketUseCase> {
  private final AppModule module;

  /**
   * Provider of the single argument given to the module method.
   */
  private final Provider<BasketItemUseCase> dependencyProvider;

  public UseCaseBasketFactory(AppModule module,
      Provider<BasketItemUseCase> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public StoreBasketUseCase get() {
    // No result is stored, so each call builds through the module again.
    return provideBasketUseCase(module, dependencyProvider.get());
  }

  public static UseCaseBasketFactory create(AppModule module,
      Provider<BasketItemUseCase> dependencyProvider) {
    return new UseCaseBasketFactory(module, dependencyProvider);
  }

  public static StoreBasketUseCase provideBasketUseCase(AppModule instance,
      BasketItemUseCase dependency) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFavouriteStoreUseCase(dependency));
  }
}
