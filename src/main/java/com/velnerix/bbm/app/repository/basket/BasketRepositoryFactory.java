/*
 * Builds a BasketAuthRepository from an AuthRepository, a ChannelRepository, a
 * FeatureFlagRepository and a PreferencesManager. Four raw Providers are kept. get() resolves them
 * in that order, casts each one and calls newInstance, which constructs a fresh repository every
 * time. newInstance can also be called directly with dependencies already resolved, skipping the
 * Providers.
 */
package com.velnerix.bbm.app.repository.basket;

import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import app.storage.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BasketRepositoryFactory implements Factory<BasketAuthRepository> {
  /**
   * All four fields are raw Providers, so binding one to the wrong type compiles and then throws
   * ClassCastException from get().
   */
  private final Provider authRepositoryProvider;

  private final Provider channelRepositoryProvider;

  private final Provider featureFlagsRepositoryProvider;

  private final Provider preferencesManagerProvider;

  public BasketRepositoryFactory(Provider authRepositoryProvider, Provider channelRepositoryProvider, Provider featureFlagsRepositoryProvider, Provider preferencesManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static BasketRepositoryFactory create(Provider authRepositoryProvider, Provider channelRepositoryProvider, Provider featureFlagsRepositoryProvider, Provider preferencesManagerProvider) {
    return new BasketRepositoryFactory(authRepositoryProvider, channelRepositoryProvider, featureFlagsRepositoryProvider, preferencesManagerProvider);
  }

  public static BasketAuthRepository newInstance(AuthRepository authRepository,
      ChannelRepository channelRepository, FeatureFlagRepository featureFlagRepository,
      PreferencesManager preferencesManager) {
    return new BasketAuthRepository(authRepository, channelRepository, featureFlagRepository, preferencesManager);
  }

  @Override
  public BasketAuthRepository get() {
    // Arguments are evaluated left to right, so the auth Provider is asked first. If any Provider
    // throws, the ones after it are never resolved and no repository is built.
    return newInstance((AuthRepository) authRepositoryProvider.get(), (ChannelRepository) channelRepositoryProvider.get(), (FeatureFlagRepository) featureFlagsRepositoryProvider.get(), (PreferencesManager) preferencesManagerProvider.get());
  }
}
