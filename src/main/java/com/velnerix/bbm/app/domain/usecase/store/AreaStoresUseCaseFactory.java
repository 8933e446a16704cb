package com.velnerix.bbm.app.domain.usecase.store;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Factory for creating instances of {@link BoundingBoxStoreSearchUseCase}.
 * This factory is responsible for injecting dependencies into the use case.
 */
public final class AreaStoresUseCaseFactory implements Factory {
    /**
     * Providers are stored unresolved; nothing is fetched until get() runs.
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    /**
     * Constructor for {@link AreaStoresUseCaseFactory}.
     * @param firstProvider provides {@link ChannelRepository}
     * @param secondProvider provides {@link SchedulerProvider}
     */
    public AreaStoresUseCaseFactory(Provider firstProvider,
            Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static AreaStoresUseCaseFactory create(Provider firstProvider,
            Provider secondProvider) {
        return new AreaStoresUseCaseFactory(firstProvider, secondProvider);
    }

    public static BoundingBoxStoreSearchUseCase newInstance(ChannelRepository repository,
            SchedulerProvider schedulerProvider) {
        return new BoundingBoxStoreSearchUseCase(repository, schedulerProvider);
    }

    @Override
    public BoundingBoxStoreSearchUseCase get() {
        // The first provider must yield a ChannelRepository and the second a SchedulerProvider, or
        // the cast throws. Each call creates a new BoundingBoxStoreSearchUseCase.
        return newInstance((ChannelRepository) firstProvider.get(), (SchedulerProvider) secondProvider.get());
    }
}
