/*
 * Supplies FindRenraRoUseCase2 objects to Dagger from a SchedulerProvider, a ChannelRepository and
 * a BasketByStoreSource, in that order. get() reads the three providers each time and passes their
 * values to newInstance, which calls the constructor; create only wraps the providers.
 */
package com.velnerix.bbm.app.domain.usecase.location;

import javax.inject.Provider;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

/**
 * Builds a new FindRenraRoUseCase2 on every get(). updateStoreInBasketRepositoryProvider
 * supplies a BasketByStoreSource.
 */
public final class RenraRoUseCaseFactory implements Factory<FindRenraRoUseCase2> {
  /**
   * Supplies the SchedulerProvider, which comes first here, unlike in the passcode factories where
   * the repository leads.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the ChannelRepository, passed second.
   */
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<BasketByStoreSource> updateStoreInBasketRepositoryProvider;

  public RenraRoUseCaseFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<BasketByStoreSource> updateStoreInBasketRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.updateStoreInBasketRepositoryProvider = updateStoreInBasketRepositoryProvider;
  }

  @Override
  public FindRenraRoUseCase2 get() {
    // No instance is held, so each call builds a fresh use case from whatever the providers
    // return.
    return newInstance(schedulerProvider.get(), channelRepositoryProvider.get(), updateStoreInBasketRepositoryProvider.get());
  }

  /**
   * Takes the same providers in the same order as this factory's constructor.
   */
  public static RenraRoUseCaseFactory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<BasketByStoreSource> updateStoreInBasketRepositoryProvider) {
    return new RenraRoUseCaseFactory(schedulerProvider, channelRepositoryProvider, updateStoreInBasketRepositoryProvider);
  }

  /**
   * All three types differ, so a misordered argument fails to compile. The order must follow the
   * FindRenraRoUseCase2 constructor.
   */
  public static FindRenraRoUseCase2 newInstance(SchedulerProvider schedulerProvider,
      ChannelRepository channelRepository,
      BasketByStoreSource updateStoreInBasketRepository) {
    return new FindRenraRoUseCase2(schedulerProvider, channelRepository, updateStoreInBasketRepository);
  }
}
