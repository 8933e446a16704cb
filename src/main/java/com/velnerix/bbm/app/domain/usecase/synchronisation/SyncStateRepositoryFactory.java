/*
 * Dagger factory that builds a new SyncFavouriteStoreUseCaseImpl on each get() call from five
 * providers: a basket repository, a channel repository, a preferences store, a customer data
 * source and feature flags. create() wraps the providers, and newInstance() builds the use case
 * from values that are already resolved.
 */
package com.velnerix.bbm.app.domain.usecase.synchronisation;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.CustomerDataSource;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.storage.PreferencesManager;

public final class SyncStateRepositoryFactory implements Factory<SyncFavouriteStoreUseCaseImpl> {
    private final Provider basketRepositoryProvider;
    private final Provider channelRepositoryProvider;
    /**
     * Supplies the PreferencesManager, which is passed third to the use case.
     */
    private final Provider sessionProvider;
    /**
     * Supplies the CustomerDataSource, the fourth constructor argument; get() casts its value to
     * that type.
     */
    private final Provider syncStateRepositoryProvider;
    private final Provider featureFlagsProvider;

    /**
     * The parameter order is the order in which create() must pass the providers, and it matches
     * the use case's constructor argument order.
     */
    public SyncStateRepositoryFactory(Provider basketRepositoryProvider, Provider channelRepositoryProvider, Provider sessionProvider, Provider syncStateRepositoryProvider, Provider featureFlagsProvider) {
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.syncStateRepositoryProvider = syncStateRepositoryProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static SyncStateRepositoryFactory create(Provider basketRepositoryProvider, Provider channelRepositoryProvider, Provider sessionProvider, Provider syncStateRepositoryProvider, Provider featureFlagsProvider) {
        return new SyncStateRepositoryFactory(basketRepositoryProvider, channelRepositoryProvider, sessionProvider, syncStateRepositoryProvider, featureFlagsProvider);
    }

    public static SyncFavouriteStoreUseCaseImpl newInstance(BasketRepository basketRepository, ChannelRepository channelRepository, PreferencesManager preferencesManager, CustomerDataSource customerDataSource, FeatureFlagRepository featureFlagRepository) {
        return new SyncFavouriteStoreUseCaseImpl(basketRepository, channelRepository, preferencesManager, customerDataSource, featureFlagRepository);
    }

    @Override
    public SyncFavouriteStoreUseCaseImpl get() {
        // Each call resolves all five providers and builds a fresh instance; a provider that
        // returns the wrong type fails here with a ClassCastException, not when the factory is
        // built.
        return newInstance((BasketRepository) this.basketRepositoryProvider.get(), (ChannelRepository) this.channelRepositoryProvider.get(), (PreferencesManager) this.sessionProvider.get(), (CustomerDataSource) this.syncStateRepositoryProvider.get(), (FeatureFlagRepository) this.featureFlagsProvider.get());
    }
}
