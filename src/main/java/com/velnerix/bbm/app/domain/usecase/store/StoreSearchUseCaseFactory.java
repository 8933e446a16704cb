package com.velnerix.bbm.app.domain.usecase.store;

import providers.Provider2;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Factory for creating instances of {@link StoreByIdUseCase}.
 * This factory is responsible for injecting dependencies into the use case.
 */
public final class StoreSearchUseCaseFactory implements Factory {

    private final Provider2 firstProvider;

    private final Provider2 secondProvider;

    /**
     * The first provider must supply a ChannelRepository and the second a SchedulerProvider.
     */
    public StoreSearchUseCaseFactory(Provider2 firstProvider, Provider2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StoreSearchUseCaseFactory create(Provider2 firstProvider, Provider2 secondProvider) {
        return new StoreSearchUseCaseFactory(firstProvider, secondProvider);
    }

    public static StoreByIdUseCase newInstance(ChannelRepository repository, SchedulerProvider schedulerProvider) {
        return new StoreByIdUseCase(repository, schedulerProvider);
    }

    @Override
    public StoreByIdUseCase get() {
        // Returns a new StoreByIdUseCase on every call. A provider of the wrong type throws
        // ClassCastException here.
        return newInstance((ChannelRepository) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
