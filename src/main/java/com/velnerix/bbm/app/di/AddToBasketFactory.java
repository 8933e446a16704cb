/*
 * Dagger factory for the AddToBasket binding. Each get() resolves an AddToBasketUseCase from its
 * provider, gives it to the stored module, and checks the result for null before returning it.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket;
import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasketUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds AddToBasket, not the use case. An AddToBasketUseCase is handed to
 * AppModule2.provideFendeMexAddToBasketUseCase, which returns it.
 */
public final class AddToBasketFactory implements Factory<AddToBasket> {
  private final AppModule2 module;

  /**
   * Supplies the use case that becomes the module method's only argument. It is asked again on
   * every get(), because this class stores no result.
   */
  private final Provider<AddToBasketUseCase> addToBasketInputProvider;

  public AddToBasketFactory(AppModule2 module,
      Provider<AddToBasketUseCase> addToBasketInputProvider) {
    this.module = module;
    this.addToBasketInputProvider = addToBasketInputProvider;
  }

  @Override
  public AddToBasket get() {
    // Both steps run again on each call, so no AddToBasket is reused by this class itself.
    return provideAddToBasket(module, addToBasketInputProvider.get());
  }

  public static AddToBasketFactory create(AppModule2 module,
      Provider<AddToBasketUseCase> addToBasketInputProvider) {
    return new AddToBasketFactory(module, addToBasketInputProvider);
  }

  public static AddToBasket provideAddToBasket(AppModule2 instance,
      AddToBasketUseCase addToBasket) {
    // This is static so a caller can apply the module method without a factory instance.
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFendeMexAddToBasketUseCase(addToBasket));
  }
}
