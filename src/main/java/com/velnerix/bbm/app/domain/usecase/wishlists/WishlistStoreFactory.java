package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import br.a_2;

import dagger.internal.Factory;

/**
 * Unlike the other wishlist factories, this one injects no schedulers; ClearWishlistsUseCase takes
 * only the channel repository.
 */
public final class WishlistStoreFactory implements Factory<ClearWishlistsUseCase> {
    private final a_2 channelRepositoryProvider;

    public WishlistStoreFactory(a_2 channelRepositoryProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
    }

    public static WishlistStoreFactory create(a_2 channelRepositoryProvider) {
        return new WishlistStoreFactory(channelRepositoryProvider);
    }

    public static ClearWishlistsUseCase newInstance(ChannelRepository channelRepository) {
        return new ClearWishlistsUseCase(channelRepository);
    }

    @Override
    public ClearWishlistsUseCase get() {
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get());
    }
}
