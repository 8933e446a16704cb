/*
 * Supplies CheckoutProcessingCoroutine by feeding a CheckoutEligibilityChecker into
 * AppModule2.providePaymentInformationUseCase. The module and the checker's Provider are fixed at
 * construction. get() resolves the checker and delegates to the static provideCheckoutFlowUseCase,
 * which callers may also invoke directly with their own instances.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutEligibilityChecker;
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessingCoroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutFlowUseCaseFactory implements Factory<CheckoutProcessingCoroutine> {
  private final AppModule2 module;

  private final Provider<CheckoutEligibilityChecker> requestProvider;

  public CheckoutFlowUseCaseFactory(AppModule2 module,
      Provider<CheckoutEligibilityChecker> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static CheckoutFlowUseCaseFactory create(AppModule2 module,
      Provider<CheckoutEligibilityChecker> requestProvider) {
    return new CheckoutFlowUseCaseFactory(module, requestProvider);
  }

  public static CheckoutProcessingCoroutine provideCheckoutFlowUseCase(AppModule2 module,
      CheckoutEligibilityChecker request) {
    // The module must return non-null; otherwise checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePaymentInformationUseCase(request));
  }

  @Override
  public CheckoutProcessingCoroutine get() {
    // Nothing is cached, so each call asks for a checker and a module result again.
    return provideCheckoutFlowUseCase(module, requestProvider.get());
  }
}
