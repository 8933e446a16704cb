/*
 * Dagger factory that builds an AtgRegistrationUseCaseImpl from five dependencies: an
 * AuthRepository, a BasketRepository, a MarketingChannelMapper, a PreferencesManager and a
 * SchedulerProvider. The providers are kept until get(). get() reads each provider once and
 * forwards the values to newInstance in constructor order, so each call yields a new instance.
 */
package com.velnerix.bbm.app.domain.usecase.registration.atg;

import com.velnerix.bbm.app.mapper.MarketingChannelMapper;
import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.BasketRepository;

import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AtgRegistrationFactory implements Factory<AtgRegistrationUseCaseImpl> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<BasketRepository> storeProvider;

  private final Provider<MarketingChannelMapper> mapperProvider;

  private final Provider<PreferencesManager> sessionProvider;

  private final Provider<SchedulerProvider> useCaseProvider;

  public AtgRegistrationFactory(Provider<AuthRepository> repositoryProvider,
      Provider<BasketRepository> storeProvider, Provider<MarketingChannelMapper> mapperProvider,
      Provider<PreferencesManager> sessionProvider,
      Provider<SchedulerProvider> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.sessionProvider = sessionProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static AtgRegistrationFactory create(Provider<AuthRepository> repositoryProvider,
      Provider<BasketRepository> storeProvider, Provider<MarketingChannelMapper> mapperProvider,
      Provider<PreferencesManager> sessionProvider,
      Provider<SchedulerProvider> useCaseProvider) {
    return new AtgRegistrationFactory(repositoryProvider, storeProvider, mapperProvider, sessionProvider, useCaseProvider);
  }

  /**
   * Lets callers build the use case from plain dependencies without Providers. get() routes
   * through here, so both paths share one construction call.
   */
  public static AtgRegistrationUseCaseImpl newInstance(AuthRepository repository,
      BasketRepository store, MarketingChannelMapper mapper, PreferencesManager session,
      SchedulerProvider useCase) {
    return new AtgRegistrationUseCaseImpl(repository, store, mapper, session, useCase);
  }

  @Override
  public AtgRegistrationUseCaseImpl get() {
    // Provider order must match newInstance: auth repository, basket repository, mapper,
    // preferences, scheduler. All five types differ, so a swap fails to compile rather than
    // miswiring. Whether each provider hands back a shared or a fresh object is up to that
    // provider.
    return newInstance(repositoryProvider.get(), storeProvider.get(), mapperProvider.get(), sessionProvider.get(), useCaseProvider.get());
  }
}
