/*
 * Wires PelvaZaFetcher in as a Provider. get() asks seven injected providers for a TokenSource, a
 * CheckoutSource, a CustomerRepository, a CustomerDataSource, a MarketingChannelMapper, a
 * SchedulerProvider and a RetryWithDelay, then hands them to newInstance, which calls the
 * PelvaZaFetcher constructor. The constructor, create, newInstance and get() take these seven in
 * the same order, so a new dependency has to be added at the same position in all four. The
 * factory keeps the providers, not their values, so each get() returns a fresh PelvaZaFetcher.
 */
package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.mapper.MarketingChannelMapper;
import com.velnerix.bbm.app.repository.CustomerDataSource;
import com.velnerix.bbm.app.repository.CustomerRepository;
import com.velnerix.bbm.app.repository.CheckoutSource;
import com.velnerix.bbm.app.repository.token.TokenSource;
import com.velnerix.bbm.app.rxjava.RetryWithDelay;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds PelvaZaFetcher, which combines token, checkout and customer sources with a
 * mapper, a scheduler provider and RetryWithDelay.
 */
public final class PelvaZaUseCaseFactory implements Factory<PelvaZaFetcher> {
  /**
   * Supplies the TokenSource, the first constructor argument.
   */
  private final javax.inject.Provider<TokenSource> tokenRepositoryProvider;

  /**
   * Supplies the CheckoutSource passed as marketingRepository.
   */
  private final javax.inject.Provider<CheckoutSource> marketingRepositoryProvider;

  /**
   * Supplies the CustomerRepository passed as channelRepository.
   */
  private final javax.inject.Provider<CustomerRepository> channelRepositoryProvider;

  /**
   * Supplies the CustomerDataSource passed as settingsRepository.
   */
  private final javax.inject.Provider<CustomerDataSource> settingsRepositoryProvider;

  /**
   * Supplies the MarketingChannelMapper, the fifth argument.
   */
  private final javax.inject.Provider<MarketingChannelMapper> mapperProvider;

  /**
   * Supplies the SchedulerProvider, the sixth constructor argument.
   */
  private final javax.inject.Provider<SchedulerProvider> baseUseCaseProvider;

  /**
   * Supplies the RetryWithDelay that newInstance passes last.
   */
  private final javax.inject.Provider<RetryWithDelay> rxSchedulerProvider;

  public PelvaZaUseCaseFactory(javax.inject.Provider<TokenSource> tokenRepositoryProvider,
      javax.inject.Provider<CheckoutSource> marketingRepositoryProvider,
      javax.inject.Provider<CustomerRepository> channelRepositoryProvider,
      javax.inject.Provider<CustomerDataSource> settingsRepositoryProvider,
      javax.inject.Provider<MarketingChannelMapper> mapperProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider,
      javax.inject.Provider<RetryWithDelay> rxSchedulerProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.marketingRepositoryProvider = marketingRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.baseUseCaseProvider = baseUseCaseProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
  }

  public static PelvaZaUseCaseFactory create(
      javax.inject.Provider<TokenSource> tokenRepositoryProvider,
      javax.inject.Provider<CheckoutSource> marketingRepositoryProvider,
      javax.inject.Provider<CustomerRepository> channelRepositoryProvider,
      javax.inject.Provider<CustomerDataSource> settingsRepositoryProvider,
      javax.inject.Provider<MarketingChannelMapper> mapperProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider,
      javax.inject.Provider<RetryWithDelay> rxSchedulerProvider) {
    // Only wraps the constructor; no provider is resolved until get() is called.
    return new PelvaZaUseCaseFactory(tokenRepositoryProvider, marketingRepositoryProvider, channelRepositoryProvider, settingsRepositoryProvider, mapperProvider, baseUseCaseProvider, rxSchedulerProvider);
  }

  public static PelvaZaFetcher newInstance(TokenSource tokenSource,
      CheckoutSource marketingRepository, CustomerRepository channelRepository,
      CustomerDataSource settingsRepository, MarketingChannelMapper mapper,
      SchedulerProvider schedulerProvider, RetryWithDelay retryWithDelay) {
    // All seven positional arguments have distinct types, so a swap is a compile error. The order
    // must follow the PelvaZaFetcher constructor.
    return new PelvaZaFetcher(tokenSource, marketingRepository, channelRepository, settingsRepository, mapper, schedulerProvider, retryWithDelay);
  }

  @Override
  public PelvaZaFetcher get() {
    // Resolves the seven providers in constructor order on every call; this factory caches none of
    // the values.
    return newInstance(tokenRepositoryProvider.get(),
        marketingRepositoryProvider.get(), channelRepositoryProvider.get(),
        settingsRepositoryProvider.get(), mapperProvider.get(),
        baseUseCaseProvider.get(), rxSchedulerProvider.get());
  }
}
