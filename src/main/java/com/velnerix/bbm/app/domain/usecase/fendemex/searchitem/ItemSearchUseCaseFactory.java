package com.velnerix.bbm.app.domain.usecase.fendemex.searchitem;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Factory class for creating instances of {@link EanItemSearchUseCase}.
 * This class is responsible for injecting dependencies required by the
 * {@link EanItemSearchUseCase}, such as {@link FendeMexSource} and {@link SchedulerProvider}.
 */
public final class ItemSearchUseCaseFactory implements Factory {
    /**
     * Providers are stored unresolved; nothing is fetched until get() runs.
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    /**
     * Constructor for {@link ItemSearchUseCaseFactory}.
     * Initializes the factory with the necessary providers for dependency injection.
     *
     * @param firstProvider  Provider for {@link FendeMexSource}.
     * @param secondProvider Provider for {@link SchedulerProvider}.
     */
    public ItemSearchUseCaseFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Creates a new instance of {@link ItemSearchUseCaseFactory}.
     *
     * @param firstProvider  Provider for {@link FendeMexSource}.
     * @param secondProvider Provider for {@link SchedulerProvider}.
     * @return A new instance of {@link ItemSearchUseCaseFactory}.
     */
    public static ItemSearchUseCaseFactory create(Provider firstProvider, Provider secondProvider) {
        return new ItemSearchUseCaseFactory(firstProvider, secondProvider);
    }

    /**
     * Creates a new instance of {@link EanItemSearchUseCase}.
     *
     * @param repository        {@link FendeMexSource} to be injected.
     * @param schedulerProvider {@link SchedulerProvider} to be injected.
     * @return A new instance of {@link EanItemSearchUseCase}.
     */
    public static EanItemSearchUseCase newInstance(FendeMexSource repository, SchedulerProvider schedulerProvider) {
        // Takes resolved dependencies directly, so it can be used without providers.
        return new EanItemSearchUseCase(repository, schedulerProvider);
    }

    @Override
    public EanItemSearchUseCase get() {
        // The first provider must yield a FendeMexSource and the second a SchedulerProvider, or
        // the cast throws ClassCastException. Each call creates a new EanItemSearchUseCase.
        return newInstance((FendeMexSource) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
