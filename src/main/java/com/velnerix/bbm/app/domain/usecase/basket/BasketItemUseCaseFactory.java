/*
 * Dagger factory whose get builds a BasketItemUseCase from a per-store basket source, the
 * preferences manager and a scheduler, asking each provider again on every call.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.basket.BasketByStoreSource;
import app.storage.PreferencesManager;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class BasketItemUseCaseFactory implements Factory {

    private final javax.inject.Provider basketRepositoryProvider;

    /**
     * Supplies the PreferencesManager, passed second.
     */
    private final javax.inject.Provider dependencyProvider;

    /**
     * Supplies the SchedulerProvider, passed last.
     */
    private final javax.inject.Provider utilityProvider;

    public BasketItemUseCaseFactory(javax.inject.Provider basketRepositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider utilityProvider) {
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.dependencyProvider = dependencyProvider;
        this.utilityProvider = utilityProvider;
    }


    public static BasketItemUseCaseFactory create(javax.inject.Provider basketRepositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider utilityProvider) {
        return new BasketItemUseCaseFactory(basketRepositoryProvider, dependencyProvider, utilityProvider);
    }


    /**
     * Argument order is basket source, preferences, scheduler; get keeps this order, so changing
     * one without the other breaks the casts at runtime.
     */
    public static BasketItemUseCase newInstance(BasketByStoreSource basketByStoreSource, PreferencesManager preferencesManager, SchedulerProvider schedulerProvider) {
        return new BasketItemUseCase(basketByStoreSource, preferencesManager, schedulerProvider);
    }


    @Override
    public BasketItemUseCase get() {
        // Each call constructs a new BasketItemUseCase; nothing is cached here.
        return newInstance((BasketByStoreSource) this.basketRepositoryProvider.get(), (PreferencesManager) this.dependencyProvider.get(), (SchedulerProvider) this.utilityProvider.get());
    }
}
