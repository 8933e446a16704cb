/*
 * Supplies LoadBasketFulfilmentUseCase to Dagger from a FulfilmentFetcher, an AuthLoginUseCase and
 * a PreferencesManager. get() resolves the three Providers, and newInstance passes the values to
 * the constructor in that order, so each call builds a new use case.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment;

import com.velnerix.bbm.app.domain.usecase.login.AuthLoginUseCase;
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.storage.PreferencesManager;

public final class BasketFulfilmentLoginFactory implements Factory<LoadBasketFulfilmentUseCase> {
  /**
   * Supplies the FulfilmentFetcher, the first constructor argument.
   */
  private final Provider<FulfilmentFetcher> basketFulfilmentRepositoryProvider;

  /**
   * Supplies an AuthLoginUseCase, so this use case depends on another use case as well as on data
   * sources.
   */
  private final Provider<AuthLoginUseCase> loginUseCaseProvider;

  /**
   * Supplies the PreferencesManager passed last, as vl.
   */
  private final Provider<PreferencesManager> vlProvider;

  public BasketFulfilmentLoginFactory(
      Provider<FulfilmentFetcher> basketFulfilmentRepositoryProvider,
      Provider<AuthLoginUseCase> loginUseCaseProvider,
      Provider<PreferencesManager> vlProvider) {
    this.basketFulfilmentRepositoryProvider = basketFulfilmentRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.vlProvider = vlProvider;
  }

  public static BasketFulfilmentLoginFactory create(
      Provider<FulfilmentFetcher> basketFulfilmentRepositoryProvider,
      Provider<AuthLoginUseCase> loginUseCaseProvider,
      Provider<PreferencesManager> vlProvider) {
    return new BasketFulfilmentLoginFactory(
      basketFulfilmentRepositoryProvider,
      loginUseCaseProvider,
      vlProvider);
  }

  /**
   * Direct construction path, using the same argument order as get().
   */
  public static LoadBasketFulfilmentUseCase newInstance(
      FulfilmentFetcher basketFulfilmentRepository, AuthLoginUseCase loginUseCase,
      PreferencesManager vl) {
    return new LoadBasketFulfilmentUseCase(basketFulfilmentRepository, loginUseCase, vl);
  }

  /**
   * Resolves each Provider once per call.
   */
  @Override
  public LoadBasketFulfilmentUseCase get() {
    return newInstance(
      basketFulfilmentRepositoryProvider.get(),
      loginUseCaseProvider.get(),
      vlProvider.get());
  }
}
