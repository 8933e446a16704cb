/*
 * Builds ChannelProductStoreUseCase instances for dependency injection from two raw providers, one
 * for a ChannelRepository and one for a SchedulerProvider. The constructor or create only stores
 * the providers; get asks each for a value, casts it and passes both through newInstance.
 */
package com.velnerix.bbm.app.domain.usecase.store;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Factory for creating instances of {@link ChannelProductStoreUseCase}.
 */
public final class StoreFetchUseCaseFactory implements Factory {

    private final Provider firstProvider;

    private final Provider secondProvider;

    public StoreFetchUseCaseFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StoreFetchUseCaseFactory create(Provider firstProvider, Provider secondProvider) {
        return new StoreFetchUseCaseFactory(firstProvider, secondProvider);
    }

    public static ChannelProductStoreUseCase newInstance(ChannelRepository repository, SchedulerProvider schedulerProvider) {
        return new ChannelProductStoreUseCase(repository, schedulerProvider);
    }

    @Override
    public ChannelProductStoreUseCase get() {
        // Each call builds a new ChannelProductStoreUseCase; a provider bound to another type
        // still compiles but throws ClassCastException here.
        return newInstance((ChannelRepository) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
