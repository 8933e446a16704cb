package com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

import localstate.ScanAndGoLocalState;

/**
 * Factory class for creating instances of {@link RemoveFromBasketUseCaseImpl}.
 * This class is responsible for injecting dependencies required by the
 * {@link RemoveFromBasketUseCaseImpl}, such as {@link ScanAndGoLocalState},
 * {@link FendeMexSource}, and {@link SchedulerProvider}.
 */
public final class RemoveFromBasketUseCaseFactory implements Factory {
    /**
     * Providers are stored unresolved; nothing is fetched until get() runs.
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    private final Provider thirdProvider;

    /**
     * Constructor for {@link RemoveFromBasketUseCaseFactory}.
     * Initializes the factory with the necessary providers for dependency injection.
     *
     * @param firstProvider  Provider for {@link ScanAndGoLocalState}.
     * @param secondProvider Provider for {@link FendeMexSource}.
     * @param thirdProvider  Provider for {@link SchedulerProvider}.
     */
    public RemoveFromBasketUseCaseFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Creates a new instance of {@link RemoveFromBasketUseCaseFactory}.
     *
     * @param firstProvider  Provider for {@link ScanAndGoLocalState}.
     * @param secondProvider Provider for {@link FendeMexSource}.
     * @param thirdProvider  Provider for {@link SchedulerProvider}.
     * @return A new instance of {@link RemoveFromBasketUseCaseFactory}.
     */
    public static RemoveFromBasketUseCaseFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new RemoveFromBasketUseCaseFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Creates a new instance of {@link RemoveFromBasketUseCaseImpl}.
     *
     * @param localState        {@link ScanAndGoLocalState} to be injected.
     * @param repository        {@link FendeMexSource} to be injected.
     * @param schedulerProvider {@link SchedulerProvider} to be injected.
     * @return A new instance of {@link RemoveFromBasketUseCaseImpl}.
     */
    public static RemoveFromBasketUseCaseImpl newInstance(ScanAndGoLocalState localState, FendeMexSource repository, SchedulerProvider schedulerProvider) {
        // Local state comes first here, before the repository, unlike the other scan-and-go
        // factories.
        return new RemoveFromBasketUseCaseImpl(localState, repository, schedulerProvider);
    }

    @Override
    public RemoveFromBasketUseCaseImpl get() {
        // The casts follow the constructor order: ScanAndGoLocalState, FendeMexSource,
        // SchedulerProvider. A provider in the wrong slot compiles but throws ClassCastException
        // here. Each call builds a new RemoveFromBasketUseCaseImpl.
        return newInstance((ScanAndGoLocalState) firstProvider.get(), (FendeMexSource) secondProvider.get(), (SchedulerProvider) thirdProvider.get());
    }
}
