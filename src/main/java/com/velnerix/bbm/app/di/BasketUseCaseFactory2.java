/*
 * Dagger factory that supplies a BasketUseCase by passing an AddToBasketUseCase to
 * AppModule2.provideAddToBasketUseCase, so consumers of BasketUseCase receive whatever that module
 * method returns for it.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.basket.AddToBasketUseCase;
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketUseCaseFactory2 implements Factory<BasketUseCase> {
  private final AppModule2 module;

  private final Provider<AddToBasketUseCase> provider;

  public BasketUseCaseFactory2(AppModule2 module,
      Provider<AddToBasketUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BasketUseCase get() {
    // Fetches the AddToBasketUseCase fresh each time; any reuse depends on that binding's own
    // scope.
    return provideBasketUseCase(module, provider.get());
  }

  public static BasketUseCaseFactory2 create(AppModule2 module,
      Provider<AddToBasketUseCase> provider) {
    return new BasketUseCaseFactory2(module, provider);
  }

  public static BasketUseCase provideBasketUseCase(AppModule2 instance,
      AddToBasketUseCase basketUseCase) {
    // A null return throws NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAddToBasketUseCase(basketUseCase));
  }
}
