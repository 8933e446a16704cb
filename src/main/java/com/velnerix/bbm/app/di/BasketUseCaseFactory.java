/*
 * Provides a BasketUpdateCallback by passing a BasketCountUseCase, obtained from its Provider,
 * into AppModule2.provideGetBasketCountUseCase. get() delegates to the static
 * provideBasketUseCase, so both entry points apply the same non-null check.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.basket.BasketCountUseCase;
import com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketUseCaseFactory implements Factory<BasketUpdateCallback> {
  private final AppModule2 module;

  private final Provider<BasketCountUseCase> requestProvider;

  public BasketUseCaseFactory(AppModule2 module,
      Provider<BasketCountUseCase> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static BasketUseCaseFactory create(AppModule2 module,
      Provider<BasketCountUseCase> requestProvider) {
    return new BasketUseCaseFactory(module, requestProvider);
  }

  public static BasketUpdateCallback provideBasketUseCase(AppModule2 module,
      BasketCountUseCase request) {
    // A null result from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideGetBasketCountUseCase(request));
  }

  @Override
  public BasketUpdateCallback get() {
    // The BasketCountUseCase is requested on every call, so the scope of its Provider decides
    // whether instances are shared.
    return provideBasketUseCase(module, requestProvider.get());
  }
}
