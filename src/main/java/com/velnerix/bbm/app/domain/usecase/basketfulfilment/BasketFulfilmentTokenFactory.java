/*
 * Builds a new IsAuthenticatedUseCase from a PreferencesManager on each get(), resolving the
 * Provider every time.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.storage.PreferencesManager;

public final class BasketFulfilmentTokenFactory implements Factory<IsAuthenticatedUseCase> {
  /**
   * Supplies the PreferencesManager that is the use case's sole constructor argument.
   */
  private final Provider<PreferencesManager> tokenProvider;

  public BasketFulfilmentTokenFactory(Provider<PreferencesManager> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  public static BasketFulfilmentTokenFactory create(
      Provider<PreferencesManager> tokenProvider) {
    return new BasketFulfilmentTokenFactory(tokenProvider);
  }

  public static IsAuthenticatedUseCase newInstance(PreferencesManager token) {
    return new IsAuthenticatedUseCase(token);
  }

  /**
   * Returns a distinct instance on each call.
   */
  @Override
  public IsAuthenticatedUseCase get() {
    return newInstance(tokenProvider.get());
  }
}
