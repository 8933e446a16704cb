/*
 * Dagger Factory for GetFulfilmentPreferencesUseCase, whose only dependency is a
 * FulfilmentPreferencesStore. get() resolves that Provider and builds a new use case on each call.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment;

import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketFulfilmentRepositoryFactory implements Factory<GetFulfilmentPreferencesUseCase> {
  /**
   * Held unresolved until get(); a null Provider fails there.
   */
  private final Provider<FulfilmentPreferencesStore> basketFulfilmentRepositoryProvider;

  public BasketFulfilmentRepositoryFactory(
      Provider<FulfilmentPreferencesStore> basketFulfilmentRepositoryProvider) {
    this.basketFulfilmentRepositoryProvider = basketFulfilmentRepositoryProvider;
  }

  public static BasketFulfilmentRepositoryFactory create(
      Provider<FulfilmentPreferencesStore> basketFulfilmentRepositoryProvider) {
    return new BasketFulfilmentRepositoryFactory(basketFulfilmentRepositoryProvider);
  }

  /**
   * Lets callers build the use case directly from a store they already hold.
   */
  public static GetFulfilmentPreferencesUseCase newInstance(
      FulfilmentPreferencesStore basketFulfilmentRepository) {
    return new GetFulfilmentPreferencesUseCase(basketFulfilmentRepository);
  }

  /**
   * Makes one Provider lookup per call.
   */
  @Override
  public GetFulfilmentPreferencesUseCase get() {
    return newInstance(basketFulfilmentRepositoryProvider.get());
  }
}
