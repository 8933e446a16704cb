/*
 * Builds EmailVerificationInteractor objects for Dagger from four providers: an AuthRepository, a
 * BasketRepository, a MarketingChannelMapper and a SchedulerProvider. get() asks each provider for
 * a value at call time and hands the values to newInstance, which calls the interactor
 * constructor, while create only wraps the providers.
 */
package com.velnerix.bbm.app.domain.usecase.emailverification;

import javax.inject.Provider;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.mapper.MarketingChannelMapper;
import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.BasketRepository;

import dagger.internal.Factory;

public final class EmailVerificationUseCaseFactory implements Factory<EmailVerificationInteractor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies a BasketRepository, passed second in every call below.
   */
  private final Provider<BasketRepository> atgApiRepositoryProvider;

  private final Provider<MarketingChannelMapper> marketingMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EmailVerificationUseCaseFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<BasketRepository> atgApiRepositoryProvider,
      Provider<MarketingChannelMapper> marketingMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.atgApiRepositoryProvider = atgApiRepositoryProvider;
    this.marketingMapperProvider = marketingMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EmailVerificationInteractor get() {
    // Nothing is cached here, so each call builds a new interactor; whether the four dependencies
    // are shared depends on how each provider is scoped.
    return newInstance(authRepositoryProvider.get(), atgApiRepositoryProvider.get(), marketingMapperProvider.get(), schedulerProvider.get());
  }

  public static EmailVerificationUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BasketRepository> atgApiRepositoryProvider,
      Provider<MarketingChannelMapper> marketingMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new EmailVerificationUseCaseFactory(authRepositoryProvider, atgApiRepositoryProvider, marketingMapperProvider, schedulerProvider);
  }

  /**
   * The four parameter types differ, so passing them out of order to the interactor constructor
   * fails to compile.
   */
  public static EmailVerificationInteractor newInstance(AuthRepository authRepository,
      BasketRepository atgApiRepository, MarketingChannelMapper marketingMapper,
      SchedulerProvider schedulerProvider) {
    return new EmailVerificationInteractor(authRepository, atgApiRepository, marketingMapper, schedulerProvider);
  }
}
