/*
 * Yields CheckoutProcessing from a CheckoutProcessor through AppModule2.provideCheckoutProcessing.
 * get() obtains the processor from paramsProvider and passes it through
 * provideCheckoutProcessingUseCase, so both paths share one null check.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessing;
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutProcessingUseCaseFactory implements Factory<CheckoutProcessing> {
  private final AppModule2 module;

  /**
   * Queried on each get(); its own binding decides whether the same processor comes back.
   */
  private final Provider<CheckoutProcessor> paramsProvider;

  public CheckoutProcessingUseCaseFactory(AppModule2 module,
      Provider<CheckoutProcessor> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static CheckoutProcessingUseCaseFactory create(AppModule2 module,
      Provider<CheckoutProcessor> paramsProvider) {
    return new CheckoutProcessingUseCaseFactory(module, paramsProvider);
  }

  public static CheckoutProcessing provideCheckoutProcessingUseCase(AppModule2 module,
      CheckoutProcessor params) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutProcessing(params));
  }

  @Override
  public CheckoutProcessing get() {
    // No memoization happens in this factory.
    return provideCheckoutProcessingUseCase(module, paramsProvider.get());
  }
}
