/*
 * Dagger factory that builds a new AddProductToWishListUseCase on each get() call from a channel
 * repository, a token source and a scheduler provider.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class WishlistTokenFactory implements Factory<AddProductToWishListUseCase> {
    private final Provider channelRepositoryProvider;
    private final Provider schedulersProvider;
    private final Provider tokenRepositoryProvider;

    /**
     * Takes the providers in the use case's argument order (channel repository, token source,
     * schedulers), not the field order above; create() must pass them the same way.
     */
    public WishlistTokenFactory(Provider channelRepositoryProvider, Provider tokenRepositoryProvider, Provider schedulersProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static WishlistTokenFactory create(Provider channelRepositoryProvider, Provider tokenRepositoryProvider, Provider schedulersProvider) {
        return new WishlistTokenFactory(channelRepositoryProvider, tokenRepositoryProvider, schedulersProvider);
    }

    public static AddProductToWishListUseCase newInstance(ChannelRepository channelRepository, TokenSource tokenSource, SchedulerProvider schedulerProvider) {
        return new AddProductToWishListUseCase(channelRepository, tokenSource, schedulerProvider);
    }

    @Override
    public AddProductToWishListUseCase get() {
        // Resolves all three providers per call and casts each value, so a wrong binding surfaces
        // here as a ClassCastException.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (TokenSource) this.tokenRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
    }
}
