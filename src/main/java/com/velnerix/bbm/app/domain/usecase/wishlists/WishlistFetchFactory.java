package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import br.a_2;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds a new AddWishlistItemUseCase on every get() call from a channel repository and
 * schedulers.
 */
public final class WishlistFetchFactory implements Factory<AddWishlistItemUseCase> {
    private final a_2 channelRepositoryProvider;
    private final a_2 schedulersProvider;

    public WishlistFetchFactory(a_2 channelRepositoryProvider, a_2 schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistFetchFactory create(a_2 channelRepositoryProvider, a_2 schedulersProvider) {
        return new WishlistFetchFactory(channelRepositoryProvider, schedulersProvider);
    }

    public static AddWishlistItemUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new AddWishlistItemUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public AddWishlistItemUseCase get() {
        // A ClassCastException here means the two sources were passed to create() in the wrong
        // order.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
