package com.velnerix.bbm.app.domain.usecase.registration.gci;

import com.velnerix.bbm.app.mapper.GciRegistrationMapper;
import com.velnerix.bbm.app.mapper.MarketingChannelMapper;
import com.velnerix.bbm.app.repository.CustomerDataRepository;

import app.dispatchers.SchedulerProvider;

import di.InstanceProvider;

import dagger.internal.Factory;

/**
 * Dagger factory for GciRegistrationUseCaseImpl. It takes a CustomerDataRepository and no
 * PreferencesManager or AuthRepository. Each get() builds a new instance.
 */
public final class GciRegistrationFactory implements Factory<GciRegistrationUseCaseImpl> {
  private final InstanceProvider<CustomerDataRepository> repositoryProvider;

  /**
   * mapperRepositoryProvider supplies the GciRegistrationMapper. mapperProvider supplies the
   * MarketingChannelMapper.
   */
  private final InstanceProvider<GciRegistrationMapper> mapperRepositoryProvider;

  private final InstanceProvider<MarketingChannelMapper> mapperProvider;

  private final InstanceProvider<SchedulerProvider> useCaseProvider;

  public GciRegistrationFactory(InstanceProvider<CustomerDataRepository> repositoryProvider,
      InstanceProvider<GciRegistrationMapper> mapperRepositoryProvider,
      InstanceProvider<MarketingChannelMapper> mapperProvider,
      InstanceProvider<SchedulerProvider> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperRepositoryProvider = mapperRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static GciRegistrationFactory create(InstanceProvider<CustomerDataRepository> repositoryProvider,
      InstanceProvider<GciRegistrationMapper> mapperRepositoryProvider,
      InstanceProvider<MarketingChannelMapper> mapperProvider,
      InstanceProvider<SchedulerProvider> useCaseProvider) {
    return new GciRegistrationFactory(repositoryProvider, mapperRepositoryProvider, mapperProvider, useCaseProvider);
  }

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
