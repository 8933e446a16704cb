/*
 * Dagger factory for the fulfilment check: get builds a FulfilmentRequest from six dependencies,
 * each taken again from its own provider, covering channels, stores, scheduling, string
 * validation, saved preferences and per-store baskets. The providers are raw, so the casts in get
 * are the only type check, and a wrong binding shows up as ClassCastException when get runs.
 */
package com.velnerix.bbm.app.domain.usecase.availability.fulfilment;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.store.StoreSource;
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource;
import app.validation.StringValidator;
import app.storage.PreferencesManager;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class FulfilmentUseCaseFactory implements Factory {

    private final javax.inject.Provider channelRepositoryProvider;

    private final javax.inject.Provider storeRepositoryProvider;

    /**
     * Supplies the SchedulerProvider, passed third.
     */
    private final javax.inject.Provider utilityProvider;
    /**
     * Despite its name, supplies the StringValidator, the fourth constructor argument.
     */
    private final javax.inject.Provider mapperProvider;

    /**
     * Supplies the PreferencesManager, passed fifth.
     */
    private final javax.inject.Provider dependencyProvider;
    private final javax.inject.Provider basketRepositoryProvider;

    public FulfilmentUseCaseFactory(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider storeRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider mapperProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider basketRepositoryProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.mapperProvider = mapperProvider;
        this.dependencyProvider = dependencyProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
    }


    public static FulfilmentUseCaseFactory create(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider storeRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider mapperProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider basketRepositoryProvider) {
        return new FulfilmentUseCaseFactory(channelRepositoryProvider, storeRepositoryProvider, utilityProvider, mapperProvider, dependencyProvider, basketRepositoryProvider);
    }


    /**
     * Arguments go to FulfilmentRequest in exactly this order; both this method and get rely on
     * it, so reorder neither alone.
     */
    public static FulfilmentRequest newInstance(ChannelRepository channelRepository, StoreSource storeSource, SchedulerProvider schedulerProvider, StringValidator stringValidator, PreferencesManager preferencesManager, BasketByStoreSource basketByStoreSource) {
        return new FulfilmentRequest(channelRepository, storeSource, schedulerProvider, stringValidator, preferencesManager, basketByStoreSource);
    }


    @Override
    public FulfilmentRequest get() {
        // Each call constructs a new FulfilmentRequest, so state inside one is not shared with
        // another injection unless a caller keeps a single instance.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (StoreSource) this.storeRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (StringValidator) this.mapperProvider.get(), (PreferencesManager) this.dependencyProvider.get(), (BasketByStoreSource) this.basketRepositoryProvider.get());
    }
}
