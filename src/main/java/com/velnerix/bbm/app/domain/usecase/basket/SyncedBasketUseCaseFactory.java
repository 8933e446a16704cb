/*
 * Dagger factory whose get builds an UpdateBasketItemQuantityUseCase from a channel repository,
 * two order repositories, a scheduler, feature flags, the preferences manager and a basket
 * synchroniser. Each of the seven raw providers is asked again and cast on every get, so each call
 * constructs a new object and a wrongly bound provider fails only then.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.storage.PreferencesManager;
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class SyncedBasketUseCaseFactory implements Factory {

    private final javax.inject.Provider channelRepositoryProvider;

    /**
     * Supplies the OrderRepository passed second, named productRepository in newInstance.
     */
    private final javax.inject.Provider productRepositoryProvider;

    /**
     * Supplies the OrderRepository passed third; it shares its type with the one before, so
     * swapping the two providers compiles and casts without error, and only position keeps them
     * apart.
     */
    private final javax.inject.Provider stockRepositoryProvider;

    /**
     * Supplies the SchedulerProvider, passed fourth, ahead of the feature flags, unlike the order
     * in ProductAvailabilityUseCaseFactory.
     */
    private final javax.inject.Provider utilityProvider;

    /**
     * Supplies the FeatureFlagRepository, passed fifth.
     */
    private final javax.inject.Provider featureFlagsRepositoryProvider;

    /**
     * Supplies the PreferencesManager, passed sixth.
     */
    private final javax.inject.Provider dependencyProvider;

    /**
     * Supplies the BasketSynchroniser, passed last.
     */
    private final javax.inject.Provider synchronisationUseCaseProvider;

    public SyncedBasketUseCaseFactory(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider productRepositoryProvider, javax.inject.Provider stockRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider featureFlagsRepositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider synchronisationUseCaseProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.stockRepositoryProvider = stockRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
        this.dependencyProvider = dependencyProvider;
        this.synchronisationUseCaseProvider = synchronisationUseCaseProvider;
    }


    public static SyncedBasketUseCaseFactory create(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider productRepositoryProvider, javax.inject.Provider stockRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider featureFlagsRepositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider synchronisationUseCaseProvider) {
        return new SyncedBasketUseCaseFactory(channelRepositoryProvider, productRepositoryProvider, stockRepositoryProvider, utilityProvider, featureFlagsRepositoryProvider, dependencyProvider, synchronisationUseCaseProvider);
    }


    /**
     * Argument order must match get and the constructor call below; reorder all three together.
     */
    public static UpdateBasketItemQuantityUseCase newInstance(ChannelRepository channelRepository, OrderRepository productRepository, OrderRepository stockRepository, SchedulerProvider schedulerProvider, FeatureFlagRepository featureFlagsRepository, PreferencesManager preferencesManager, BasketSynchroniser basketSynchroniser) {
        return new UpdateBasketItemQuantityUseCase(channelRepository, productRepository, stockRepository, schedulerProvider, featureFlagsRepository, preferencesManager, basketSynchroniser);
    }


    @Override
    public UpdateBasketItemQuantityUseCase get() {
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (OrderRepository) this.productRepositoryProvider.get(), (OrderRepository) this.stockRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (FeatureFlagRepository) this.featureFlagsRepositoryProvider.get(), (PreferencesManager) this.dependencyProvider.get(), (BasketSynchroniser) this.synchronisationUseCaseProvider.get());
    }
}
