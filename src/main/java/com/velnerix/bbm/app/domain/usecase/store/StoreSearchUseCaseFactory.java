/*
 * Builds StoreByIdUseCase instances for dependency injection. The providers are stored as given
 * and are not called until get, which asks each for a value, casts the first to ChannelRepository
 * and the second to SchedulerProvider, and hands them to newInstance in that order.
 */
package com.velnerix.bbm.app.domain.usecase.store;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Factory for creating instances of {@link StoreByIdUseCase}.
 * This factory is responsible for injecting dependencies into the use case.
 */
public final class StoreSearchUseCaseFactory implements Factory {

    private final Provider firstProvider;

    private final Provider secondProvider;

    public StoreSearchUseCaseFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StoreSearchUseCaseFactory create(Provider firstProvider, Provider secondProvider) {
        return new StoreSearchUseCaseFactory(firstProvider, secondProvider);
    }

    public static StoreByIdUseCase newInstance(ChannelRepository repository, SchedulerProvider schedulerProvider) {
        return new StoreByIdUseCase(repository, schedulerProvider);
    }

    @Override
    public StoreByIdUseCase get() {
        // The raw providers are unchecked when stored, so a swapped binding fails only here with
        // ClassCastException; every call returns a new StoreByIdUseCase.
        return newInstance((ChannelRepository) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
