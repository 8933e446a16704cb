/*
 * Dagger factory that builds a new AddWishlistItemUseCase on each get() call from a channel
 * repository and a scheduler provider.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class WishlistFetchFactory implements Factory<AddWishlistItemUseCase> {
    private final Provider channelRepositoryProvider;
    private final Provider schedulersProvider;

    /**
     * create() and this constructor take the channel repository provider first, matching the
     * argument order of newInstance.
     */
    public WishlistFetchFactory(Provider channelRepositoryProvider, Provider schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistFetchFactory create(Provider channelRepositoryProvider, Provider schedulersProvider) {
        return new WishlistFetchFactory(channelRepositoryProvider, schedulersProvider);
    }

    public static AddWishlistItemUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new AddWishlistItemUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public AddWishlistItemUseCase get() {
        // Resolves both providers on every call, so the factory caches no instance; a wrong
        // binding fails here as a ClassCastException.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
