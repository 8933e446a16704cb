/*
 * Dagger factory whose create() wraps two providers and whose newInstance() builds the use case
 * from values that are already resolved.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds a new ValteTorUseCase on every get() call from a channel repository and
 * schedulers.
 */
public final class WishlistDeleteFactory implements Factory<ValteTorUseCase> {
    private final Provider channelRepositoryProvider;
    private final Provider schedulersProvider;

    /**
     * The channel repository provider comes first, matching the use case's constructor order.
     */
    public WishlistDeleteFactory(Provider channelRepositoryProvider, Provider schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistDeleteFactory create(Provider channelRepositoryProvider, Provider schedulersProvider) {
        return new WishlistDeleteFactory(channelRepositoryProvider, schedulersProvider);
    }

    public static ValteTorUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new ValteTorUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public ValteTorUseCase get() {
        // Both providers are resolved per call and cast, so a binding of the wrong type fails here
        // with a ClassCastException.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
