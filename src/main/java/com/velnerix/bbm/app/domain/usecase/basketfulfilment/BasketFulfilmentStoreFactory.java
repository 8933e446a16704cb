/*
 * Keeps three Providers unresolved and calls each one once inside get(). newInstance then forwards
 * the values to SaveRenraRoUseCase's constructor by position, so every get() yields a new use
 * case.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment;

import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore;
import com.velnerix.bbm.app.repository.store.StoreSource;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.dispatchers.SchedulerProvider;

/**
 * Builds a SaveRenraRoUseCase from a fulfilment preferences store, a StoreSource and a
 * SchedulerProvider.
 */
public final class BasketFulfilmentStoreFactory implements Factory<SaveRenraRoUseCase> {
  /**
   * Supplies the FulfilmentPreferencesStore, the first constructor argument.
   */
  private final Provider<FulfilmentPreferencesStore> basketFulfilmentRepositoryProvider;

  /**
   * Supplies the StoreSource, the second argument.
   */
  private final Provider<StoreSource> storeRepositoryProvider;

  /**
   * Supplies the SchedulerProvider, the third argument.
   */
  private final Provider<SchedulerProvider> userSessionProvider;

  /**
   * Stores the Providers only; none is called until get().
   */
  public BasketFulfilmentStoreFactory(
      Provider<FulfilmentPreferencesStore> basketFulfilmentRepositoryProvider,
      Provider<StoreSource> storeRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider) {
    this.basketFulfilmentRepositoryProvider = basketFulfilmentRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static BasketFulfilmentStoreFactory create(
      Provider<FulfilmentPreferencesStore> basketFulfilmentRepositoryProvider,
      Provider<StoreSource> storeRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider) {
    return new BasketFulfilmentStoreFactory(
      basketFulfilmentRepositoryProvider,
      storeRepositoryProvider,
      userSessionProvider);
  }

  /**
   * Arguments go by position to SaveRenraRoUseCase's constructor, in the order store, source,
   * scheduler.
   */
  public static SaveRenraRoUseCase newInstance(
      FulfilmentPreferencesStore basketFulfilmentRepository, StoreSource storeRepository,
      SchedulerProvider userSession) {
    return new SaveRenraRoUseCase(basketFulfilmentRepository, storeRepository, userSession);
  }

  /**
   * Resolves all three Providers on each call; a null Provider throws NullPointerException here.
   */
  @Override
  public SaveRenraRoUseCase get() {
    return newInstance(
      basketFulfilmentRepositoryProvider.get(),
      storeRepositoryProvider.get(),
      userSessionProvider.get());
  }
}
