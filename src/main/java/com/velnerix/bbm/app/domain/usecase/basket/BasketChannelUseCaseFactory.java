/*
 * Supplies FetchClickAndCollectItemsUseCaseImpl objects through Dagger's Factory interface. create
 * wraps five Providers, and each get() call pulls one value from every Provider and hands them to
 * newInstance, which passes them to the use case constructor by position. Nothing is cached here,
 * so every get() builds a new use case.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.basket.BasketSource;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

public final class BasketChannelUseCaseFactory implements Factory<FetchClickAndCollectItemsUseCaseImpl> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Supplies the SchedulerProvider that becomes the use case's second constructor argument.
   */
  private final Provider<SchedulerProvider> userSessionProvider;

  /**
   * Supplies the PreferencesManager passed third, as vl.
   */
  private final Provider<PreferencesManager> vlProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  /**
   * Supplies the BasketSource passed last; its type differs from every other field, so a misplaced
   * argument here would fail to compile.
   */
  private final Provider<BasketSource> basketRepositoryProvider;

  /**
   * Only stores the Providers and calls none of them, so no dependency is resolved until get().
   */
  public BasketChannelUseCaseFactory(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider,
      Provider<PreferencesManager> vlProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<BasketSource> basketRepositoryProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.vlProvider = vlProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static BasketChannelUseCaseFactory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider,
      Provider<PreferencesManager> vlProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<BasketSource> basketRepositoryProvider) {
    return new BasketChannelUseCaseFactory(
      channelRepositoryProvider,
      userSessionProvider,
      vlProvider,
      featureFlagsProvider,
      basketRepositoryProvider);
  }

  /**
   * Lets callers build the use case without Providers. The arguments go to the constructor in
   * exactly this order, so any reordering must match FetchClickAndCollectItemsUseCaseImpl's
   * constructor.
   */
  public static FetchClickAndCollectItemsUseCaseImpl newInstance(
      ChannelRepository channelRepository,
      SchedulerProvider userSession,
      PreferencesManager vl,
      FeatureFlagRepository featureFlags,
      BasketSource basketRepository) {
    return new FetchClickAndCollectItemsUseCaseImpl(
      channelRepository,
      userSession,
      vl,
      featureFlags,
      basketRepository);
  }

  /**
   * Calls each Provider's get() once per invocation, in field order. A null Provider throws
   * NullPointerException here rather than at construction.
   */
  @Override
  public FetchClickAndCollectItemsUseCaseImpl get() {
    return newInstance(
      channelRepositoryProvider.get(),
      userSessionProvider.get(),
      vlProvider.get(),
      featureFlagsProvider.get(),
      basketRepositoryProvider.get());
  }
}
