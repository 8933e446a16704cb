package com.velnerix.bbm.app.domain.usecase.store;

import providers.Provider2;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Factory for creating instances of {@link ChannelProductStoreUseCase}.
 */
public final class StoreFetchUseCaseFactory implements Factory {

    private final Provider2 firstProvider;

    private final Provider2 secondProvider;

    public StoreFetchUseCaseFactory(Provider2 firstProvider, Provider2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StoreFetchUseCaseFactory create(Provider2 firstProvider, Provider2 secondProvider) {
        return new StoreFetchUseCaseFactory(firstProvider, secondProvider);
    }

    public static ChannelProductStoreUseCase newInstance(ChannelRepository repository, SchedulerProvider schedulerProvider) {
        return new ChannelProductStoreUseCase(repository, schedulerProvider);
    }

    @Override
    public ChannelProductStoreUseCase get() {
        // The first provider must yield a ChannelRepository and the second a SchedulerProvider, or
        // the cast fails. Each call builds a new ChannelProductStoreUseCase.
        return newInstance((ChannelRepository) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
