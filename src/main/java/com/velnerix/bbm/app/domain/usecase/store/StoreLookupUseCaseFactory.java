package com.velnerix.bbm.app.domain.usecase.store;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.StoreLocatorRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Factory for creating instances of {@link RepositoryProductStoreUseCase}.
 * This factory is responsible for injecting dependencies into the use case.
 */
public final class StoreLookupUseCaseFactory implements Factory {
    /**
     * Providers are stored unresolved; nothing is fetched until get() runs.
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    /**
     * Constructor for {@link StoreLookupUseCaseFactory}.
     * @param firstProvider provides {@link StoreLocatorRepository}
     * @param secondProvider provides {@link SchedulerProvider}
     */
    public StoreLookupUseCaseFactory(Provider firstProvider,
            Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StoreLookupUseCaseFactory create(Provider firstProvider,
            Provider secondProvider) {
        return new StoreLookupUseCaseFactory(firstProvider, secondProvider);
    }

    public static RepositoryProductStoreUseCase newInstance(StoreLocatorRepository repository,
            SchedulerProvider schedulerProvider) {
        return new RepositoryProductStoreUseCase(repository, schedulerProvider);
    }

    @Override
    public RepositoryProductStoreUseCase get() {
        // The cast order must match the constructor: StoreLocatorRepository first, then
        // SchedulerProvider. A mismatch throws ClassCastException here. Each call returns a new
        // RepositoryProductStoreUseCase.
        return newInstance((StoreLocatorRepository) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
