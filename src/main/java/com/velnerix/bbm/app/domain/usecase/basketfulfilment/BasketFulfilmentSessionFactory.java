/*
 * Builds a new FulfilmentEnabledUseCase from a PreferencesManager on every get(), resolving the
 * single Provider each time.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.storage.PreferencesManager;

public final class BasketFulfilmentSessionFactory implements Factory<FulfilmentEnabledUseCase> {
  /**
   * Supplies a PreferencesManager, the use case's only dependency.
   */
  private final Provider<PreferencesManager> tokenProvider;

  public BasketFulfilmentSessionFactory(Provider<PreferencesManager> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  public static BasketFulfilmentSessionFactory create(
      Provider<PreferencesManager> tokenProvider) {
    return new BasketFulfilmentSessionFactory(tokenProvider);
  }

  public static FulfilmentEnabledUseCase newInstance(PreferencesManager token) {
    return new FulfilmentEnabledUseCase(token);
  }

  /**
   * No caching: repeated calls return distinct use cases.
   */
  @Override
  public FulfilmentEnabledUseCase get() {
    return newInstance(tokenProvider.get());
  }
}
