/*
 * Dagger factory for the BasketAddInteractor binding, produced by
 * AppModule2.provideBasketInteractor from an AddToBasketInteractor fetched on each get(); no value
 * is kept between calls.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.interactor.basket.AddToBasketInteractor;
import com.velnerix.bbm.app.domain.interactor.basket.BasketAddInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorBasketFactory implements Factory<BasketAddInteractor> {
  private final AppModule2 module;

  /**
   * Source of the AddToBasketInteractor handed to the module; it is not read until get() runs.
   */
  private final Provider<AddToBasketInteractor> provider;

  public InteractorBasketFactory(AppModule2 module,
      Provider<AddToBasketInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BasketAddInteractor get() {
    return provideInteractorBasket(module, provider.get());
  }

  public static InteractorBasketFactory create(AppModule2 module,
      Provider<AddToBasketInteractor> provider) {
    return new InteractorBasketFactory(module, provider);
  }

  public static BasketAddInteractor provideInteractorBasket(AppModule2 instance,
      AddToBasketInteractor interactor) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketInteractor(interactor));
  }
}
