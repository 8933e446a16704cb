package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import br.a_2;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds a new WishlistDetailsUseCase on every get() call.
 */
public final class WishlistMergeFactory implements Factory<WishlistDetailsUseCase> {
    private final a_2 channelRepositoryProvider;
    private final a_2 localWishlistRepositoryProvider;
    private final a_2 remoteWishlistRepositoryProvider;
    private final a_2 schedulersProvider;

    public WishlistMergeFactory(a_2 channelRepositoryProvider, a_2 localWishlistRepositoryProvider, a_2 remoteWishlistRepositoryProvider, a_2 schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.localWishlistRepositoryProvider = localWishlistRepositoryProvider;
        this.remoteWishlistRepositoryProvider = remoteWishlistRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistMergeFactory create(a_2 channelRepositoryProvider, a_2 localWishlistRepositoryProvider, a_2 remoteWishlistRepositoryProvider, a_2 schedulersProvider) {
        return new WishlistMergeFactory(channelRepositoryProvider, localWishlistRepositoryProvider, remoteWishlistRepositoryProvider, schedulersProvider);
    }

    /**
     * The local and remote repositories share the OrderRepository type, so they are told apart
     * only by position.
     */
    public static WishlistDetailsUseCase newInstance(ChannelRepository channelRepository, OrderRepository localWishlistRepository, OrderRepository remoteWishlistRepository, SchedulerProvider schedulerProvider) {
        return new WishlistDetailsUseCase(channelRepository, localWishlistRepository, remoteWishlistRepository, schedulerProvider);
    }

    @Override
    public WishlistDetailsUseCase get() {
        // Swapping the local and remote sources in create() raises no ClassCastException; the use
        // case would silently receive them the wrong way round. Other misplaced sources fail here
        // at runtime.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (OrderRepository) this.localWishlistRepositoryProvider.get(), (OrderRepository) this.remoteWishlistRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
