/*
 * Builds DeleteBasketItemUseCase objects for Dagger from seven dependencies, including a
 * BasketSynchroniser and two OrderRepository values. Each get() resolves every Provider once, in
 * field order, and newInstance forwards the results by position to the constructor, returning a
 * new use case per call. Only position tells the two OrderRepository parameters apart, so their
 * order must stay aligned with the constructor.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

public final class SynchronisationBasketUseCaseFactory implements Factory<DeleteBasketItemUseCase> {
  /**
   * Supplies the ChannelRepository, the first argument.
   */
  private final Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Supplies the OrderRepository passed second, as storeRepository.
   */
  private final Provider<OrderRepository> storeRepositoryProvider;

  /**
   * Supplies the OrderRepository passed third, as basketRepository. Swapping it with
   * storeRepositoryProvider would still compile.
   */
  private final Provider<OrderRepository> basketRepositoryProvider;

  /**
   * Supplies the SchedulerProvider, the fourth argument.
   */
  private final Provider<SchedulerProvider> userSessionProvider;

  /**
   * Supplies the FeatureFlagRepository, the fifth argument.
   */
  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  /**
   * Supplies the BasketSynchroniser passed sixth; its Provider is called on every get().
   */
  private final Provider<BasketSynchroniser> synchronisationUseCaseProvider;

  /**
   * Supplies the PreferencesManager passed last, as vl.
   */
  private final Provider<PreferencesManager> vlProvider;

  /**
   * Stores the Providers only; none of them is called here.
   */
  public SynchronisationBasketUseCaseFactory(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<OrderRepository> storeRepositoryProvider,
      Provider<OrderRepository> basketRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<BasketSynchroniser> synchronisationUseCaseProvider,
      Provider<PreferencesManager> vlProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.synchronisationUseCaseProvider = synchronisationUseCaseProvider;
    this.vlProvider = vlProvider;
  }

  public static SynchronisationBasketUseCaseFactory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<OrderRepository> storeRepositoryProvider,
      Provider<OrderRepository> basketRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<BasketSynchroniser> synchronisationUseCaseProvider,
      Provider<PreferencesManager> vlProvider) {
    return new SynchronisationBasketUseCaseFactory(
      channelRepositoryProvider,
      storeRepositoryProvider,
      basketRepositoryProvider,
      userSessionProvider,
      featureFlagsProvider,
      synchronisationUseCaseProvider,
      vlProvider);
  }

  /**
   * The parameter order (channel, store, basket, scheduler, flags, synchroniser, vl) must mirror
   * DeleteBasketItemUseCase's constructor.
   */
  public static DeleteBasketItemUseCase newInstance(
      ChannelRepository channelRepository,
      OrderRepository storeRepository,
      OrderRepository basketRepository,
      SchedulerProvider userSession,
      FeatureFlagRepository featureFlags,
      BasketSynchroniser synchronisationUseCase,
      PreferencesManager vl) {
    return new DeleteBasketItemUseCase(
      channelRepository,
      storeRepository,
      basketRepository,
      userSession,
      featureFlags,
      synchronisationUseCase,
      vl);
  }

  /**
   * Calls all seven Providers on each invocation and builds a new DeleteBasketItemUseCase. If any
   * Provider throws, construction is aborted.
   */
  @Override
  public DeleteBasketItemUseCase get() {
    return newInstance(
      channelRepositoryProvider.get(),
      storeRepositoryProvider.get(),
      basketRepositoryProvider.get(),
      userSessionProvider.get(),
      featureFlagsProvider.get(),
      synchronisationUseCaseProvider.get(),
      vlProvider.get());
  }
}
