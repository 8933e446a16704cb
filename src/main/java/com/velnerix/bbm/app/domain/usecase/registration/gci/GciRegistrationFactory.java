/*
 * Dagger factory that builds a GciRegistrationUseCaseImpl from a CustomerDataRepository, a
 * GciRegistrationMapper, a MarketingChannelMapper and a SchedulerProvider. get() reads each of the
 * four providers once and passes the values to newInstance. newInstance calls the constructor in
 * the same order, so every get() yields a new use case.
 */
package com.velnerix.bbm.app.domain.usecase.registration.gci;

import com.velnerix.bbm.app.mapper.GciRegistrationMapper;
import com.velnerix.bbm.app.mapper.MarketingChannelMapper;
import com.velnerix.bbm.app.repository.CustomerDataRepository;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GciRegistrationFactory implements Factory<GciRegistrationUseCaseImpl> {
  private final Provider<CustomerDataRepository> repositoryProvider;

  /**
   * Despite its name, this field provides the GciRegistrationMapper, while mapperProvider below
   * provides the MarketingChannelMapper. The two mapper types differ, so mixing them up fails to
   * compile.
   */
  private final Provider<GciRegistrationMapper> mapperRepositoryProvider;

  private final Provider<MarketingChannelMapper> mapperProvider;

  private final Provider<SchedulerProvider> useCaseProvider;

  public GciRegistrationFactory(Provider<CustomerDataRepository> repositoryProvider,
      Provider<GciRegistrationMapper> mapperRepositoryProvider,
      Provider<MarketingChannelMapper> mapperProvider,
      Provider<SchedulerProvider> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperRepositoryProvider = mapperRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static GciRegistrationFactory create(Provider<CustomerDataRepository> repositoryProvider,
      Provider<GciRegistrationMapper> mapperRepositoryProvider,
      Provider<MarketingChannelMapper> mapperProvider,
      Provider<SchedulerProvider> useCaseProvider) {
    return new GciRegistrationFactory(repositoryProvider, mapperRepositoryProvider, mapperProvider, useCaseProvider);
  }

  /**
   * Direct construction path that bypasses the Providers. get() delegates here, so both routes
   * build the use case identically.
   */
  public static GciRegistrationUseCaseImpl newInstance(CustomerDataRepository repository,
      GciRegistrationMapper mapperRepository, MarketingChannelMapper mapper,
      SchedulerProvider useCase) {
    return new GciRegistrationUseCaseImpl(repository, mapperRepository, mapper, useCase);
  }

  @Override
  public GciRegistrationUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), mapperRepositoryProvider.get(), mapperProvider.get(), useCaseProvider.get());
  }
}
