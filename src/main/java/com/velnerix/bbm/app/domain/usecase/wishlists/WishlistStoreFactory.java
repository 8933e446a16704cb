/*
 * Dagger factory that builds a new ClearWishlistsUseCase on each get() call from a single channel
 * repository provider.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WishlistStoreFactory implements Factory<ClearWishlistsUseCase> {
    private final Provider channelRepositoryProvider;

    public WishlistStoreFactory(Provider channelRepositoryProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
    }

    public static WishlistStoreFactory create(Provider channelRepositoryProvider) {
        return new WishlistStoreFactory(channelRepositoryProvider);
    }

    /**
     * Builds the use case from a repository that is already resolved, bypassing the provider.
     */
    public static ClearWishlistsUseCase newInstance(ChannelRepository channelRepository) {
        return new ClearWishlistsUseCase(channelRepository);
    }

    @Override
    public ClearWishlistsUseCase get() {
        // The provider is resolved per call and cast, so a wrong binding surfaces here as a
        // ClassCastException.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get());
    }
}
