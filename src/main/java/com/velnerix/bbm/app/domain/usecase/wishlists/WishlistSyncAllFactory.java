/*
 * Dagger factory that builds a new WishListProductsUseCaseImpl on each get() call from six
 * providers: a channel repository, local and remote OrderRepository instances, schedulers, feature
 * flags and a preferences store. create() wraps the providers, and newInstance() builds the use
 * case from values that are already resolved.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

import app.storage.PreferencesManager;

public final class WishlistSyncAllFactory implements Factory<WishListProductsUseCaseImpl> {
    private final Provider channelRepositoryProvider;
    private final Provider featureFlagsProvider;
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
     * Supplies the PreferencesManager, which is passed last.
     */
    private final Provider sessionProvider;

    /**
     * The parameter order differs from the field order above and must match create() and
     * newInstance(): channel, local, remote, schedulers, feature flags, session. The two
     * OrderRepository providers share a type, so swapping them still compiles.
     */
    public WishlistSyncAllFactory(Provider channelRepositoryProvider, Provider localWishlistRepositoryProvider, Provider remoteWishlistRepositoryProvider, Provider schedulersProvider, Provider featureFlagsProvider, Provider sessionProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.localWishlistRepositoryProvider = localWishlistRepositoryProvider;
        this.remoteWishlistRepositoryProvider = remoteWishlistRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static WishlistSyncAllFactory create(Provider channelRepositoryProvider, Provider localWishlistRepositoryProvider, Provider remoteWishlistRepositoryProvider, Provider schedulersProvider, Provider featureFlagsProvider, Provider sessionProvider) {
        return new WishlistSyncAllFactory(channelRepositoryProvider, localWishlistRepositoryProvider, remoteWishlistRepositoryProvider, schedulersProvider, featureFlagsProvider, sessionProvider);
    }

    public static WishListProductsUseCaseImpl newInstance(ChannelRepository channelRepository, OrderRepository localWishlistRepository, OrderRepository remoteWishlistRepository, SchedulerProvider schedulerProvider, FeatureFlagRepository featureFlagRepository, PreferencesManager preferencesManager) {
        return new WishListProductsUseCaseImpl(channelRepository, localWishlistRepository, remoteWishlistRepository, schedulerProvider, featureFlagRepository, preferencesManager);
    }

    @Override
    public WishListProductsUseCaseImpl get() {
        // Resolves all six providers per call and casts each one; a wrong binding fails here with
        // a ClassCastException, and nothing is cached between calls.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (OrderRepository) this.localWishlistRepositoryProvider.get(), (OrderRepository) this.remoteWishlistRepositoryProvider.get(), (SchedulerProvider) this.schedulersProvider.get(), (FeatureFlagRepository) this.featureFlagsProvider.get(), (PreferencesManager) this.sessionProvider.get());
    }
}
