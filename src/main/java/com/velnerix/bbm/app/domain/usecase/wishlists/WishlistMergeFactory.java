/*
 * Dagger factory that builds a new WishlistDetailsUseCase on each get() call from a channel
 * repository, two OrderRepository instances and a scheduler provider. create() wraps the
 * providers, and newInstance() builds from values that are already resolved.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class WishlistMergeFactory implements Factory<WishlistDetailsUseCase> {
    private final Provider channelRepositoryProvider;
    /**
     * Supplies the OrderRepository passed second, as the local wishlist repository.
     */
    private final Provider localWishlistRepositoryProvider;
    /**
     * Supplies the OrderRepository passed third, as the remote one.
     */
    private final Provider remoteWishlistRepositoryProvider;
    private final Provider schedulersProvider;

    /**
     * The local and remote providers share a type, so swapping them compiles and nothing in this
     * class would notice; keep local before remote in every call to create() and newInstance().
     */
    public WishlistMergeFactory(Provider channelRepositoryProvider, Provider localWishlistRepositoryProvider, Provider remoteWishlistRepositoryProvider, Provider schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.localWishlistRepositoryProvider = localWishlistRepositoryProvider;
        this.remoteWishlistRepositoryProvider = remoteWishlistRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistMergeFactory create(Provider channelRepositoryProvider, Provider localWishlistRepositoryProvider, Provider remoteWishlistRepositoryProvider, Provider schedulersProvider) {
        return new WishlistMergeFactory(channelRepositoryProvider, localWishlistRepositoryProvider, remoteWishlistRepositoryProvider, schedulersProvider);
    }

    public static WishlistDetailsUseCase newInstance(ChannelRepository channelRepository, OrderRepository localWishlistRepository, OrderRepository remoteWishlistRepository, SchedulerProvider schedulerProvider) {
        return new WishlistDetailsUseCase(channelRepository, localWishlistRepository, remoteWishlistRepository, schedulerProvider);
    }

    @Override
    public WishlistDetailsUseCase get() {
        // Each call resolves all four providers afresh and casts each value; a wrong binding
        // throws a ClassCastException here.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (OrderRepository) this.localWishlistRepositoryProvider.get(), (OrderRepository) this.remoteWishlistRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
