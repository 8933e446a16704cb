package com.velnerix.bbm.app.repository.basketfulfilment;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import inject.Provider2;

import dagger.internal.Factory;

/**
 * Builds a BasketFulfilmentRepositoryImpl from feature flags, the channel repository and a
 * SchedulerProvider. A new instance is made on every get().
 */
public final class FulfilmentRepositoryFactory implements Factory<BasketFulfilmentRepositoryImpl> {
  private final Provider2 featureFlagsRepositoryProvider;

  private final Provider2 channelRepositoryProvider;

  /**
   * This holds the provider of the SchedulerProvider dependency, not a scheduler itself.
   */
  private final Provider2 schedulerProvider;

  public FulfilmentRepositoryFactory(Provider2 featureFlagsRepositoryProvider, Provider2 channelRepositoryProvider, Provider2 schedulerProvider) {
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static FulfilmentRepositoryFactory create(Provider2 featureFlagsRepositoryProvider, Provider2 channelRepositoryProvider, Provider2 schedulerProvider) {
    return new FulfilmentRepositoryFactory(featureFlagsRepositoryProvider, channelRepositoryProvider, schedulerProvider);
  }

  public static BasketFulfilmentRepositoryImpl newInstance(FeatureFlagRepository featureFlagRepository,
      ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
    return new BasketFulfilmentRepositoryImpl(featureFlagRepository, channelRepository, schedulerProvider);
  }

  @Override
  public BasketFulfilmentRepositoryImpl get() {
    // The casts are unchecked. A wrongly bound provider fails here with ClassCastException.
    return newInstance((FeatureFlagRepository) featureFlagsRepositoryProvider.get(), (ChannelRepository) channelRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }
}
