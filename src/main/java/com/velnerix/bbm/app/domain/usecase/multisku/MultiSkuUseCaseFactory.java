/*
 * Dagger factory that builds a MultiSkuFulfilmentUseCase from a ChannelRepository and a
 * SchedulerProvider, each pulled from its Provider when get is called.
 */
package com.velnerix.bbm.app.domain.usecase.multisku;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSkuUseCaseFactory implements Factory<MultiSkuFulfilmentUseCase> {
    private final Provider<ChannelRepository> channelRepositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    public MultiSkuUseCaseFactory(Provider<ChannelRepository> channelRepositoryProvider,
                                  Provider<SchedulerProvider> dependencyProvider) {

        this.channelRepositoryProvider = channelRepositoryProvider;

        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public MultiSkuFulfilmentUseCase get() {

        // Each call asks both providers again and constructs a new use case, so get never hands
        // back an instance cached by this factory.
        return newInstance(channelRepositoryProvider.get(), dependencyProvider.get());
    }

    public static MultiSkuUseCaseFactory create(Provider<ChannelRepository> channelRepositoryProvider,
                                                Provider<SchedulerProvider> dependencyProvider) {
        return new MultiSkuUseCaseFactory(channelRepositoryProvider, dependencyProvider);
    }

    /**
     * Lets callers that already hold the two dependencies build the use case without providers;
     * get delegates here.
     */
    public static MultiSkuFulfilmentUseCase newInstance(ChannelRepository channelRepository,
                                                        SchedulerProvider dependency) {
        return new MultiSkuFulfilmentUseCase(channelRepository, dependency);
    }
}
