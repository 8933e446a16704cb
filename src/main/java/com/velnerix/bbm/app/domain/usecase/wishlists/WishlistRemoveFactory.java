/*
 * Dagger factory that builds a new UpdateWishlistQuantityUseCase on each get() call from a channel
 * repository and a scheduler provider.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class WishlistRemoveFactory implements Factory<UpdateWishlistQuantityUseCase> {
    private final Provider channelRepositoryProvider;
    private final Provider schedulersProvider;

    /**
     * Takes the channel repository provider first and the schedulers second, the same order in
     * which newInstance passes them to the use case.
     */
    public WishlistRemoveFactory(Provider channelRepositoryProvider, Provider schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistRemoveFactory create(Provider channelRepositoryProvider, Provider schedulersProvider) {
        return new WishlistRemoveFactory(channelRepositoryProvider, schedulersProvider);
    }

    public static UpdateWishlistQuantityUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new UpdateWishlistQuantityUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public UpdateWishlistQuantityUseCase get() {
        // Resolves both providers per call and casts their values; a wrong binding fails here with
        // a ClassCastException, not when the factory is built.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
