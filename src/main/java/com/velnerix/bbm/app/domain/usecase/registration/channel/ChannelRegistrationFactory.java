/*
 * Dagger factory that builds a ChannelRegistrationUseCaseImpl from an AuthRepository, a
 * ChannelRepository, a PreferencesManager, a MarketingChannelMapper and a SchedulerProvider. It
 * stores the five providers, and get() reads each one once. get() then passes the values to
 * newInstance, which calls the constructor, so each get() produces a separate instance.
 */
package com.velnerix.bbm.app.domain.usecase.registration.channel;

import com.velnerix.bbm.app.mapper.MarketingChannelMapper;
import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChannelRegistrationFactory implements Factory<ChannelRegistrationUseCaseImpl> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<PreferencesManager> sessionProvider;

  private final Provider<MarketingChannelMapper> mapperProvider;

  private final Provider<SchedulerProvider> useCaseProvider;

  /**
   * Unlike the ATG factory, this constructor takes the PreferencesManager before the mapper.
   * create, newInstance and get all keep this same order.
   */
  public ChannelRegistrationFactory(Provider<AuthRepository> repositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PreferencesManager> sessionProvider,
      Provider<MarketingChannelMapper> mapperProvider,
      Provider<SchedulerProvider> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static ChannelRegistrationFactory create(Provider<AuthRepository> repositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PreferencesManager> sessionProvider,
      Provider<MarketingChannelMapper> mapperProvider,
      Provider<SchedulerProvider> useCaseProvider) {
    return new ChannelRegistrationFactory(repositoryProvider, channelRepositoryProvider, sessionProvider, mapperProvider, useCaseProvider);
  }

  public static ChannelRegistrationUseCaseImpl newInstance(AuthRepository repository,
      ChannelRepository channelRepository, PreferencesManager session,
      MarketingChannelMapper mapper, SchedulerProvider useCase) {
    return new ChannelRegistrationUseCaseImpl(repository, channelRepository, session, mapper, useCase);
  }

  @Override
  public ChannelRegistrationUseCaseImpl get() {
    // Every provider is read anew on each call. Whether the repositories, preferences and mapper
    // are shared across instances therefore depends on how those providers are bound, not on this
    // factory.
    return newInstance(repositoryProvider.get(), channelRepositoryProvider.get(), sessionProvider.get(), mapperProvider.get(), useCaseProvider.get());
  }
}
