package com.velnerix.bbm.app.domain.usecase.store;

import javax.inject.Provider;

import app.storage.PreferencesManager;

import dagger.internal.Factory;

/**
 * Factory for creating instances of {@link FavouriteStoreUseCase}.
 * This factory is responsible for injecting dependencies into the use case.
 */
public final class StoreSelectUseCaseFactory implements Factory {
    /**
     * The only dependency is a PreferencesManager; no scheduler is injected.
     */
    private final Provider firstProvider;

    /**
     * Constructor for {@link StoreSelectUseCaseFactory}.
     * @param firstProvider provides {@link PreferencesManager}
     */
    public StoreSelectUseCaseFactory(Provider firstProvider) {
        this.firstProvider = firstProvider;
    }

    public static StoreSelectUseCaseFactory create(Provider firstProvider) {
        return new StoreSelectUseCaseFactory(firstProvider);
    }

    public static FavouriteStoreUseCase newInstance(PreferencesManager preferencesManager) {
        return new FavouriteStoreUseCase(preferencesManager);
    }

    @Override
    public FavouriteStoreUseCase get() {
        // Casts the single provider to PreferencesManager, which throws if it is bound to another
        // type. Each call returns a new FavouriteStoreUseCase.
        return newInstance((PreferencesManager) firstProvider.get());
    }
}
