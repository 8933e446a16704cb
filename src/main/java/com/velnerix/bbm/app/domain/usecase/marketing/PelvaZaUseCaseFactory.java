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
  private final br.a_2<TokenSource> tokenRepositoryProvider;

  /**
   * Supplies CheckoutSource, the second constructor argument.
   */
  private final br.a_2<CheckoutSource> marketingRepositoryProvider;

  /**
   * Supplies CustomerRepository. It is distinct from the CustomerDataSource below, and both are
   * required.
   */
  private final br.a_2<CustomerRepository> channelRepositoryProvider;

  private final br.a_2<CustomerDataSource> settingsRepositoryProvider;

  /**
   * Supplies the MarketingChannelMapper, the fifth argument.
   */
  private final br.a_2<MarketingChannelMapper> mapperProvider;

  private final br.a_2<SchedulerProvider> baseUseCaseProvider;

  /**
   * Supplies RetryWithDelay, the last argument.
   */
  private final br.a_2<RetryWithDelay> rxSchedulerProvider;

  public PelvaZaUseCaseFactory(br.a_2<TokenSource> tokenRepositoryProvider,
      br.a_2<CheckoutSource> marketingRepositoryProvider,
      br.a_2<CustomerRepository> channelRepositoryProvider,
      br.a_2<CustomerDataSource> settingsRepositoryProvider,
      br.a_2<MarketingChannelMapper> mapperProvider,
      br.a_2<SchedulerProvider> baseUseCaseProvider,
      br.a_2<RetryWithDelay> rxSchedulerProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.marketingRepositoryProvider = marketingRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.baseUseCaseProvider = baseUseCaseProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
  }

  public static PelvaZaUseCaseFactory create(
      br.a_2<TokenSource> tokenRepositoryProvider,
      br.a_2<CheckoutSource> marketingRepositoryProvider,
      br.a_2<CustomerRepository> channelRepositoryProvider,
      br.a_2<CustomerDataSource> settingsRepositoryProvider,
      br.a_2<MarketingChannelMapper> mapperProvider,
      br.a_2<SchedulerProvider> baseUseCaseProvider,
      br.a_2<RetryWithDelay> rxSchedulerProvider) {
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
    // All seven providers are resolved on each call; the fetcher is never cached here.
    return newInstance(tokenRepositoryProvider.get(),
        marketingRepositoryProvider.get(), channelRepositoryProvider.get(),
        settingsRepositoryProvider.get(), mapperProvider.get(),
        baseUseCaseProvider.get(), rxSchedulerProvider.get());
  }
}
