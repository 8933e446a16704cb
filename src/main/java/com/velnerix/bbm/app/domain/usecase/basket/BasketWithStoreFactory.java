/*
 * Produces BasketCountUseCase instances for Dagger. The five Providers (AuthRepository,
 * ChannelRepository, SchedulerProvider, PreferencesManager, FeatureFlagRepository) are stored
 * unresolved. get() resolves each one once and passes the values through newInstance to the
 * constructor in that order, so every call yields a new use case.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

public final class BasketWithStoreFactory implements Factory<BasketCountUseCase> {
  /**
   * Supplies an AuthRepository, the first constructor argument.
   */
  private final Provider<AuthRepository> basketRepositoryProvider;

  /**
   * Supplies the ChannelRepository, the second argument.
   */
  private final Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Supplies the SchedulerProvider, the third argument.
   */
  private final Provider<SchedulerProvider> userSessionProvider;

  /**
   * Supplies the PreferencesManager passed fourth, as vl.
   */
  private final Provider<PreferencesManager> vlProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  /**
   * Only stores the Providers; a null Provider fails later, at get().
   */
  public BasketWithStoreFactory(Provider<AuthRepository> basketRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider, Provider<PreferencesManager> vlProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.vlProvider = vlProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static BasketWithStoreFactory create(
      Provider<AuthRepository> basketRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider, Provider<PreferencesManager> vlProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider) {
    return new BasketWithStoreFactory(
	    basketRepositoryProvider, channelRepositoryProvider, userSessionProvider, vlProvider,
	    featureFlagsProvider);
  }

  /**
   * The order here is AuthRepository, ChannelRepository, SchedulerProvider, PreferencesManager,
   * FeatureFlagRepository, and BasketCountUseCase's constructor receives the values by position.
   */
  public static BasketCountUseCase newInstance(
	      AuthRepository basketRepository, ChannelRepository channelRepository,
	      SchedulerProvider userSession, PreferencesManager vl, FeatureFlagRepository featureFlags) {
    return new BasketCountUseCase(basketRepository,
	                               channelRepository,
	                               userSession,
	                               vl,
	                               featureFlags);
  }

  /**
   * Resolves all five Providers on each call; nothing is cached.
   */
  @Override
  public BasketCountUseCase get() {
    return newInstance(basketRepositoryProvider.get(),
                        channelRepositoryProvider.get(),
                        userSessionProvider.get(),
                        vlProvider.get(),
                        featureFlagsProvider.get());
  }
}
