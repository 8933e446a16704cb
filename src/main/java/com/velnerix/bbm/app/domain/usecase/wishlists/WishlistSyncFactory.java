package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import br.a_2;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds a new GetValteTorUseCase on every get() call from a channel repository and
 * schedulers.
 */
public final class WishlistSyncFactory implements Factory<GetValteTorUseCase> {
    private final a_2 channelRepositoryProvider;
    private final a_2 schedulersProvider;

    public WishlistSyncFactory(a_2 channelRepositoryProvider, a_2 schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistSyncFactory create(a_2 channelRepositoryProvider, a_2 schedulersProvider) {
        return new WishlistSyncFactory(channelRepositoryProvider, schedulersProvider);
    }

    public static GetValteTorUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new GetValteTorUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public GetValteTorUseCase get() {
        // A ClassCastException here means the two sources were passed to create() in the wrong
        // order.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
