package com.velnerix.bbm.app.domain.usecase.store;

import javax.inject.Provider;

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
    private final Provider firstProvider;

    private final Provider secondProvider;

    /**
     * Constructor for {@link StoreListUseCaseFactory}.
     * @param firstProvider provides {@link ChannelRepository}
     * @param secondProvider provides {@link SchedulerProvider}
     */
    public StoreListUseCaseFactory(Provider firstProvider,
            Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StoreListUseCaseFactory create(Provider firstProvider,
            Provider secondProvider) {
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
