/*
 * Dagger factory whose create() wraps the two providers and whose newInstance() builds the use
 * case from values that are already resolved.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds a new GetValteTorUseCase on every get() call from a channel repository and
 * schedulers.
 */
public final class WishlistSyncFactory implements Factory<GetValteTorUseCase> {
    private final Provider channelRepositoryProvider;
    private final Provider schedulersProvider;

    /**
     * The channel repository provider is taken first, in the same order the use case's constructor
     * expects.
     */
    public WishlistSyncFactory(Provider channelRepositoryProvider, Provider schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistSyncFactory create(Provider channelRepositoryProvider, Provider schedulersProvider) {
        return new WishlistSyncFactory(channelRepositoryProvider, schedulersProvider);
    }

    public static GetValteTorUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new GetValteTorUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public GetValteTorUseCase get() {
        // Looks up both providers again on every call and casts them; a provider bound to the
        // wrong type throws a ClassCastException here.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
