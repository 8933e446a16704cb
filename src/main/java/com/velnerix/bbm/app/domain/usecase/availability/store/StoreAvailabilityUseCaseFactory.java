/*
 * Dagger factory whose get builds a StoreAvailabilityUseCaseImpl from a store source, a per-store
 * basket source, a scheduler and the preferences manager, asking each of the four providers again
 * on every call.
 */
package com.velnerix.bbm.app.domain.usecase.availability.store;

import com.velnerix.bbm.app.repository.store.StoreSource;
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource;
import app.storage.PreferencesManager;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class StoreAvailabilityUseCaseFactory implements Factory {

    private final javax.inject.Provider storeRepositoryProvider;

    private final javax.inject.Provider basketRepositoryProvider;

    /**
     * Supplies the SchedulerProvider, the third constructor argument.
     */
    private final javax.inject.Provider utilityProvider;

    /**
     * Supplies the PreferencesManager, the fourth and last argument.
     */
    private final javax.inject.Provider dependencyProvider;

    public StoreAvailabilityUseCaseFactory(javax.inject.Provider storeRepositoryProvider, javax.inject.Provider basketRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider dependencyProvider) {
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.dependencyProvider = dependencyProvider;
    }


    public static StoreAvailabilityUseCaseFactory create(javax.inject.Provider storeRepositoryProvider, javax.inject.Provider basketRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider dependencyProvider) {
        return new StoreAvailabilityUseCaseFactory(storeRepositoryProvider, basketRepositoryProvider, utilityProvider, dependencyProvider);
    }


    /**
     * Order is store source, basket source, scheduler, preferences; get passes the providers in
     * the same order, and since the four types differ, a mix-up fails a cast at runtime.
     */
    public static StoreAvailabilityUseCaseImpl newInstance(StoreSource storeSource, BasketByStoreSource basketByStoreSource, SchedulerProvider schedulerProvider, PreferencesManager preferencesManager) {
        return new StoreAvailabilityUseCaseImpl(storeSource, basketByStoreSource, schedulerProvider, preferencesManager);
    }


    @Override
    public StoreAvailabilityUseCaseImpl get() {
        // Raw providers are cast without compile-time checks; each call yields a new use case
        // instance.
        return newInstance((StoreSource) this.storeRepositoryProvider.get(), (BasketByStoreSource) this.basketRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (PreferencesManager) this.dependencyProvider.get());
    }
}
