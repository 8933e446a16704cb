/*
 * Builds a BasketFulfilmentRepositoryImpl from a FeatureFlagRepository, a ChannelRepository and a
 * SchedulerProvider. Three raw Providers are stored. get() resolves them in that order, casts each
 * one and hands them to newInstance, which constructs a new repository on every call.
 */
package com.velnerix.bbm.app.repository.basketfulfilment;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FulfilmentRepositoryFactory implements Factory<BasketFulfilmentRepositoryImpl> {
  private final Provider featureFlagsRepositoryProvider;

  private final Provider channelRepositoryProvider;

  /**
   * A javax Provider whose get() must return an app SchedulerProvider. The cast in get() is the
   * only check, and a wrong type fails there with ClassCastException.
   */
  private final Provider schedulerProvider;

  public FulfilmentRepositoryFactory(Provider featureFlagsRepositoryProvider, Provider channelRepositoryProvider, Provider schedulerProvider) {
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static FulfilmentRepositoryFactory create(Provider featureFlagsRepositoryProvider, Provider channelRepositoryProvider, Provider schedulerProvider) {
    return new FulfilmentRepositoryFactory(featureFlagsRepositoryProvider, channelRepositoryProvider, schedulerProvider);
  }

  /**
   * Usable without Providers when the three dependencies are already at hand.
   */
  public static BasketFulfilmentRepositoryImpl newInstance(FeatureFlagRepository featureFlagRepository,
      ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
    return new BasketFulfilmentRepositoryImpl(featureFlagRepository, channelRepository, schedulerProvider);
  }

  @Override
  public BasketFulfilmentRepositoryImpl get() {
    return newInstance((FeatureFlagRepository) featureFlagsRepositoryProvider.get(), (ChannelRepository) channelRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }
}
