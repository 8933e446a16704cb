package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import br.a_2;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds a new ValteTorUseCase on every get() call from a channel repository and
 * schedulers.
 */
public final class WishlistDeleteFactory implements Factory<ValteTorUseCase> {
    private final a_2 channelRepositoryProvider;
    private final a_2 schedulersProvider;

    public WishlistDeleteFactory(a_2 channelRepositoryProvider, a_2 schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistDeleteFactory create(a_2 channelRepositoryProvider, a_2 schedulersProvider) {
        return new WishlistDeleteFactory(channelRepositoryProvider, schedulersProvider);
    }

    public static ValteTorUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new ValteTorUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public ValteTorUseCase get() {
        // A ClassCastException here means the two sources were passed to create() in the wrong
        // order.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
