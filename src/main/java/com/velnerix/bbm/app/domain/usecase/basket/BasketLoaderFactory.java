/*
 * Dagger Factory for RemovePromotionUseCaseImpl. get() resolves a BasketRepository and a
 * SchedulerProvider from their Providers and builds a new use case through newInstance on each
 * call.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.BasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.dispatchers.SchedulerProvider;

public final class BasketLoaderFactory implements Factory<RemovePromotionUseCaseImpl> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  /**
   * Supplies the SchedulerProvider, the use case's second constructor argument.
   */
  private final Provider<SchedulerProvider> userSessionProvider;

  public BasketLoaderFactory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static BasketLoaderFactory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider) {
    return new BasketLoaderFactory(basketRepositoryProvider, userSessionProvider);
  }

  /**
   * Direct construction path; the argument order must match RemovePromotionUseCaseImpl's
   * constructor.
   */
  public static RemovePromotionUseCaseImpl newInstance(BasketRepository basketRepository,
      SchedulerProvider userSession) {
    return new RemovePromotionUseCaseImpl(basketRepository, userSession);
  }

  /**
   * Resolves both Providers on every call, so this factory never hands the same use case to two
   * callers.
   */
  @Override
  public RemovePromotionUseCaseImpl get() {
    return newInstance(basketRepositoryProvider.get(), userSessionProvider.get());
  }
}
