package com.velnerix.bbm.app.domain.usecase.availability.store;

import com.velnerix.bbm.app.repository.store.StoreSource;
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource;
import app.storage.PreferencesManager;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

/**
 * get() creates a new StoreAvailabilityUseCaseImpl on every call from four dependencies.
 */
public final class StoreAvailabilityUseCaseFactory implements Factory {

    private final br.a_2 storeRepositoryProvider;

    private final br.a_2 basketRepositoryProvider;

    private final br.a_2 utilityProvider;

    private final br.a_2 dependencyProvider;

    public StoreAvailabilityUseCaseFactory(br.a_2 storeRepositoryProvider, br.a_2 basketRepositoryProvider, br.a_2 utilityProvider, br.a_2 dependencyProvider) {
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.dependencyProvider = dependencyProvider;
    }


    public static StoreAvailabilityUseCaseFactory create(br.a_2 storeRepositoryProvider, br.a_2 basketRepositoryProvider, br.a_2 utilityProvider, br.a_2 dependencyProvider) {
        return new StoreAvailabilityUseCaseFactory(storeRepositoryProvider, basketRepositoryProvider, utilityProvider, dependencyProvider);
    }


    public static StoreAvailabilityUseCaseImpl newInstance(StoreSource storeSource, BasketByStoreSource basketByStoreSource, SchedulerProvider schedulerProvider, PreferencesManager preferencesManager) {
        return new StoreAvailabilityUseCaseImpl(storeSource, basketByStoreSource, schedulerProvider, preferencesManager);
    }


    @Override
    public StoreAvailabilityUseCaseImpl get() {
        // The casts follow constructor order: store source, basket-by-store source,
        // SchedulerProvider, PreferencesManager. A holder that yields another type throws a
        // ClassCastException here.
        return newInstance((StoreSource) this.storeRepositoryProvider.get(), (BasketByStoreSource) this.basketRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (PreferencesManager) this.dependencyProvider.get());
    }
}
