package com.velnerix.bbm.app.domain.usecase.store;

import providers.Provider2;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Factory for creating instances of {@link NearbyStoreSearchUseCase}.
 * This factory is responsible for injecting dependencies into the use case.
 */
public final class StoreListUseCaseFactory implements Factory {
    /**
     * Providers are stored unresolved; nothing is fetched until get() runs.
     */
    private final Provider2 firstProvider;

    private final Provider2 secondProvider;

    /**
     * Constructor for {@link StoreListUseCaseFactory}.
     * @param firstProvider provides {@link ChannelRepository}
     * @param secondProvider provides {@link SchedulerProvider}
     */
    public StoreListUseCaseFactory(Provider2 firstProvider,
            Provider2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StoreListUseCaseFactory create(Provider2 firstProvider,
            Provider2 secondProvider) {
        return new StoreListUseCaseFactory(firstProvider, secondProvider);
    }

    public static NearbyStoreSearchUseCase newInstance(ChannelRepository repository,
            SchedulerProvider schedulerProvider) {
        return new NearbyStoreSearchUseCase(repository, schedulerProvider);
    }

    @Override
    public NearbyStoreSearchUseCase get() {
        // The first provider must yield a ChannelRepository and the second a SchedulerProvider, or
        // the cast throws. Each call creates a new NearbyStoreSearchUseCase.
        return newInstance((ChannelRepository) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
