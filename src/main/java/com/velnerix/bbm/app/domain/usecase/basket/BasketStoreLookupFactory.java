/*
 * Builds CopyBasketUseCase objects for Dagger from a BasketRepository, a ChannelRepository and a
 * SchedulerProvider. The three Providers are kept as fields and resolved one by one inside get().
 * newInstance then passes them to the constructor in that fixed order, so each get() returns a new
 * use case.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.dispatchers.SchedulerProvider;

public final class BasketStoreLookupFactory implements Factory<CopyBasketUseCase> {
  /**
   * Supplies the BasketRepository handed to the use case first.
   */
  private final Provider<BasketRepository> storeRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Supplies the SchedulerProvider, the third constructor argument.
   */
  private final Provider<SchedulerProvider> userSessionProvider;

  public BasketStoreLookupFactory(Provider<BasketRepository> storeRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Static equivalent of the constructor; it resolves nothing.
   */
  public static BasketStoreLookupFactory create(
      Provider<BasketRepository> storeRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<SchedulerProvider> userSessionProvider) {
    return new BasketStoreLookupFactory(
      storeRepositoryProvider,
      channelRepositoryProvider,
      userSessionProvider);
  }

  /**
   * Arguments are matched by position: storeRepository, channelRepository and userSession map onto
   * CopyBasketUseCase's constructor in that order.
   */
  public static CopyBasketUseCase newInstance(
      BasketRepository storeRepository,
      ChannelRepository channelRepository,
      SchedulerProvider userSession) {
    return new CopyBasketUseCase(storeRepository, channelRepository, userSession);
  }

  /**
   * Makes one Provider.get() call per dependency on each call; nothing is memoized here.
   */
  @Override
  public CopyBasketUseCase get() {
    return newInstance(
      storeRepositoryProvider.get(),
      channelRepositoryProvider.get(),
      userSessionProvider.get());
  }
}
