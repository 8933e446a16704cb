/*
 * Builds PelvaZaLoader from a CheckoutSource, two rx Schedulers and a RetryWithDelay. get()
 * resolves each injected provider, and newInstance passes the values to the PelvaZaLoader
 * constructor in that order.
 */
package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.repository.CheckoutSource;
import com.velnerix.bbm.app.rxjava.RetryWithDelay;

import dagger.internal.Factory;

public final class PelvaZaLoaderFactory implements Factory<PelvaZaLoader> {
  private final javax.inject.Provider<CheckoutSource> marketingRepositoryProvider;

  /**
   * Supplies the scheduler passed as ioScheduler, second in the constructor; mainSchedulerProvider
   * supplies the third.
   */
  private final javax.inject.Provider<rx.Scheduler> ioSchedulerProvider;

  private final javax.inject.Provider<rx.Scheduler> mainSchedulerProvider;

  /**
   * Supplies the RetryWithDelay, the last constructor argument.
   */
  private final javax.inject.Provider<RetryWithDelay> rxSubscriberProvider;

  public PelvaZaLoaderFactory(javax.inject.Provider<CheckoutSource> marketingRepositoryProvider,
      javax.inject.Provider<rx.Scheduler> ioSchedulerProvider, javax.inject.Provider<rx.Scheduler> mainSchedulerProvider,
      javax.inject.Provider<RetryWithDelay> rxSubscriberProvider) {
    this.marketingRepositoryProvider = marketingRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rxSubscriberProvider = rxSubscriberProvider;
  }

  public static PelvaZaLoaderFactory create(
      javax.inject.Provider<CheckoutSource> marketingRepositoryProvider,
      javax.inject.Provider<rx.Scheduler> ioSchedulerProvider, javax.inject.Provider<rx.Scheduler> mainSchedulerProvider,
      javax.inject.Provider<RetryWithDelay> rxSubscriberProvider) {
    return new PelvaZaLoaderFactory(marketingRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, rxSubscriberProvider);
  }

  public static PelvaZaLoader newInstance(CheckoutSource marketingRepository,
      rx.Scheduler ioScheduler, rx.Scheduler mainScheduler, RetryWithDelay retryWithDelay) {
    // The order ioScheduler then mainScheduler must match the PelvaZaLoader constructor, since a
    // swap of these two arguments of the same type would still compile.
    return new PelvaZaLoader(marketingRepository, ioScheduler, mainScheduler, retryWithDelay);
  }

  @Override
  public PelvaZaLoader get() {
    // Each call resolves all four providers and builds a new PelvaZaLoader.
    return newInstance(marketingRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), rxSubscriberProvider.get());
  }
}
