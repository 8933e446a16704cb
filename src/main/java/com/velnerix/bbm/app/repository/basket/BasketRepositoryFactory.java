package com.velnerix.bbm.app.repository.basket;

import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import app.storage.PreferencesManager;

import inject.Provider2;

import dagger.internal.Factory;

/**
 * Builds a BasketAuthRepository from the auth, channel, feature-flag and preferences dependencies.
 * Nothing is cached, so each get() returns a separate instance.
 */
public final class BasketRepositoryFactory implements Factory<BasketAuthRepository> {
  private final Provider2 authRepositoryProvider;

  private final Provider2 channelRepositoryProvider;

  private final Provider2 featureFlagsRepositoryProvider;

  private final Provider2 preferencesManagerProvider;

  public BasketRepositoryFactory(Provider2 authRepositoryProvider, Provider2 channelRepositoryProvider, Provider2 featureFlagsRepositoryProvider, Provider2 preferencesManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static BasketRepositoryFactory create(Provider2 authRepositoryProvider, Provider2 channelRepositoryProvider, Provider2 featureFlagsRepositoryProvider, Provider2 preferencesManagerProvider) {
    return new BasketRepositoryFactory(authRepositoryProvider, channelRepositoryProvider, featureFlagsRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Constructs directly from already-resolved dependencies. The order matches the
   * BasketAuthRepository constructor.
   */
  public static BasketAuthRepository newInstance(AuthRepository authRepository,
      ChannelRepository channelRepository, FeatureFlagRepository featureFlagRepository,
      PreferencesManager preferencesManager) {
    return new BasketAuthRepository(authRepository, channelRepository, featureFlagRepository, preferencesManager);
  }

  @Override
  public BasketAuthRepository get() {
    // The raw providers make these casts unchecked. A binding of the wrong type throws
    // ClassCastException at this call, and providers are resolved in argument order.
    return newInstance((AuthRepository) authRepositoryProvider.get(), (ChannelRepository) channelRepositoryProvider.get(), (FeatureFlagRepository) featureFlagsRepositoryProvider.get(), (PreferencesManager) preferencesManagerProvider.get());
  }
}
