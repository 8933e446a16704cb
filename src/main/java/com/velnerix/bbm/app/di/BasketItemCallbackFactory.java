/*
 * Dagger factory that turns a CopyBasketUseCase into a BasketItemCallback through
 * AppModule.provideAtgMergeBasketUseCase, calling the module again for every get().
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.basket.BasketItemCallback;
import com.velnerix.bbm.app.domain.usecase.basket.CopyBasketUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketItemCallbackFactory implements Factory<BasketItemCallback> {
  private final AppModule module;

  private final Provider<CopyBasketUseCase> dependencyProvider;

  public BasketItemCallbackFactory(AppModule module,
      Provider<CopyBasketUseCase> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BasketItemCallback get() {
    // The use case is resolved first and then handed to the static method, so both steps run on
    // every call.
    return provideBasketItemCallback(module, dependencyProvider.get());
  }

  public static BasketItemCallbackFactory create(AppModule module,
      Provider<CopyBasketUseCase> dependencyProvider) {
    return new BasketItemCallbackFactory(module, dependencyProvider);
  }

  public static BasketItemCallback provideBasketItemCallback(AppModule instance,
      CopyBasketUseCase dependency) {
    // Null results are rejected with NullPointerException, so consumers of BasketItemCallback
    // never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAtgMergeBasketUseCase(dependency));
  }
}
