/*
 * Assembles SavePelvaZaUseCase from a TokenSource, a CustomerRepository, a CustomerDataSource, a
 * MarketingChannelMapper and a SchedulerProvider. get(), the Provider method, asks each of the
 * five providers for its value, and newInstance forwards the values to the SavePelvaZaUseCase
 * constructor in that same order. create is a static wrapper around the constructor.
 */
package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.mapper.MarketingChannelMapper;
import com.velnerix.bbm.app.repository.CustomerDataSource;
import com.velnerix.bbm.app.repository.CustomerRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds SavePelvaZaUseCase, using the same sources as PelvaZaUseCaseFactory
 * minus CheckoutSource and RetryWithDelay.
 */
public final class PelvaZaResolverFactory implements Factory<SavePelvaZaUseCase> {
  private final javax.inject.Provider<TokenSource> tokenRepositoryProvider;

  /**
   * Supplies the CustomerRepository passed as channelRepository, the second constructor argument.
   */
  private final javax.inject.Provider<CustomerRepository> channelRepositoryProvider;

  /**
   * Supplies the CustomerDataSource passed as settingsRepository, the third constructor argument.
   */
  private final javax.inject.Provider<CustomerDataSource> settingsRepositoryProvider;

  /**
   * Supplies the MarketingChannelMapper, the fourth constructor argument.
   */
  private final javax.inject.Provider<MarketingChannelMapper> mapperProvider;

  /**
   * Supplies the SchedulerProvider, which is passed last.
   */
  private final javax.inject.Provider<SchedulerProvider> baseUseCaseProvider;

  public PelvaZaResolverFactory(javax.inject.Provider<TokenSource> tokenRepositoryProvider,
      javax.inject.Provider<CustomerRepository> channelRepositoryProvider,
      javax.inject.Provider<CustomerDataSource> settingsRepositoryProvider,
      javax.inject.Provider<MarketingChannelMapper> mapperProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.baseUseCaseProvider = baseUseCaseProvider;
  }

  public static PelvaZaResolverFactory create(
      javax.inject.Provider<TokenSource> tokenRepositoryProvider,
      javax.inject.Provider<CustomerRepository> channelRepositoryProvider,
      javax.inject.Provider<CustomerDataSource> settingsRepositoryProvider,
      javax.inject.Provider<MarketingChannelMapper> mapperProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider) {
    return new PelvaZaResolverFactory(tokenRepositoryProvider, channelRepositoryProvider, settingsRepositoryProvider, mapperProvider, baseUseCaseProvider);
  }

  public static SavePelvaZaUseCase newInstance(TokenSource tokenSource,
      CustomerRepository channelRepository, CustomerDataSource settingsRepository,
      MarketingChannelMapper mapper, SchedulerProvider schedulerProvider) {
    // Argument order must follow the SavePelvaZaUseCase constructor; this static method also lets
    // code that holds the five values skip the providers.
    return new SavePelvaZaUseCase(tokenSource, channelRepository, settingsRepository, mapper, schedulerProvider);
  }

  @Override
  public SavePelvaZaUseCase get() {
    // All five providers are resolved on every call, so each get() yields a new
    // SavePelvaZaUseCase.
    return newInstance(tokenRepositoryProvider.get(),
        channelRepositoryProvider.get(), settingsRepositoryProvider.get(),
        mapperProvider.get(), baseUseCaseProvider.get());
  }
}
