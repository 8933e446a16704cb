/*
 * Assembles AddToBasketUseCase for Dagger from eight dependencies: an AuthRepository, a
 * ChannelRepository, two OrderRepository values, a FeatureFlagRepository, a TokenSource, a
 * SchedulerProvider and a PreferencesManager. get() resolves every Provider once, and newInstance
 * forwards the values by position to the constructor, so each call produces a new use case. Two
 * parameters share the OrderRepository type, so only their position tells them apart.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;
import com.velnerix.bbm.app.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

public final class BasketStoreUseCaseFactory implements Factory<AddToBasketUseCase> {
  /**
   * Supplies the AuthRepository that becomes the use case's first argument.
   */
  private final Provider<AuthRepository> storeRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Supplies the OrderRepository passed third, as basket. It has the same type as
   * checkoutProvider, so swapping the two would not cause a compile error.
   */
  private final Provider<OrderRepository> basketProvider;

  /**
   * Supplies the OrderRepository passed fourth, as checkout.
   */
  private final Provider<OrderRepository> checkoutProvider;

  /**
   * Supplies the FeatureFlagRepository, the fifth argument.
   */
  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  /**
   * Supplies the TokenSource passed sixth.
   */
  private final Provider<TokenSource> tokenRepositoryProvider;

  /**
   * Supplies the SchedulerProvider passed seventh.
   */
  private final Provider<SchedulerProvider> userSessionProvider;

  /**
   * Supplies the PreferencesManager passed last, as vl.
   */
  private final Provider<PreferencesManager> vlProvider;

  /**
   * Holds the Providers unresolved; resolution happens only in get().
   */
  public BasketStoreUseCaseFactory(
      Provider<AuthRepository> storeRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<OrderRepository> basketProvider,
      Provider<OrderRepository> checkoutProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<TokenSource> tokenRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider,
      Provider<PreferencesManager> vlProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.basketProvider = basketProvider;
    this.checkoutProvider = checkoutProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.vlProvider = vlProvider;
  }

  /**
   * Static equivalent of the constructor; its eight parameters keep the constructor's order.
   */
  public static BasketStoreUseCaseFactory create(
      Provider<AuthRepository> storeRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<OrderRepository> basketProvider,
      Provider<OrderRepository> checkoutProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<TokenSource> tokenRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider,
      Provider<PreferencesManager> vlProvider) {
    return new BasketStoreUseCaseFactory(
      storeRepositoryProvider,
      channelRepositoryProvider,
      basketProvider,
      checkoutProvider,
      featureFlagsProvider,
      tokenRepositoryProvider,
      userSessionProvider,
      vlProvider);
  }

  /**
   * Keep basket before checkout. Both are OrderRepository, so a mismatch with AddToBasketUseCase's
   * parameter order would still compile and silently swap the two.
   */
  public static AddToBasketUseCase newInstance(
      AuthRepository storeRepository,
      ChannelRepository channelRepository,
      OrderRepository basket,
      OrderRepository checkout,
      FeatureFlagRepository featureFlags,
      TokenSource tokenRepository,
      SchedulerProvider userSession,
      PreferencesManager vl) {
    return new AddToBasketUseCase(
      storeRepository,
      channelRepository,
      basket,
      checkout,
      featureFlags,
      tokenRepository,
      userSession,
      vl);
  }

  /**
   * Pulls each of the eight Providers in declaration order and builds a new AddToBasketUseCase
   * from the results.
   */
  @Override
  public AddToBasketUseCase get() {
    return newInstance(
      storeRepositoryProvider.get(),
      channelRepositoryProvider.get(),
      basketProvider.get(),
      checkoutProvider.get(),
      featureFlagsProvider.get(),
      tokenRepositoryProvider.get(),
      userSessionProvider.get(),
      vlProvider.get());
  }
}
