package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import br.a_2;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds a new UpdateWishlistQuantityUseCase on every get() call from a channel repository and
 * schedulers.
 */
public final class WishlistRemoveFactory implements Factory<UpdateWishlistQuantityUseCase> {
    private final a_2 channelRepositoryProvider;
    private final a_2 schedulersProvider;

    public WishlistRemoveFactory(a_2 channelRepositoryProvider, a_2 schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistRemoveFactory create(a_2 channelRepositoryProvider, a_2 schedulersProvider) {
        return new WishlistRemoveFactory(channelRepositoryProvider, schedulersProvider);
    }

    public static UpdateWishlistQuantityUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new UpdateWishlistQuantityUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public UpdateWishlistQuantityUseCase get() {
        // A ClassCastException here means the two sources were passed to create() in the wrong
        // order.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
