/*
 * Dagger factory that creates an OrderHistoryPageUseCase from a ChannelRepository and a
 * SchedulerProvider supplied through providers.
 */
package com.velnerix.bbm.app.domain.usecase.orderhistory;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryStateFactory implements Factory<OrderHistoryPageUseCase> {
    private final Provider<ChannelRepository> channelRepositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    public OrderHistoryStateFactory(Provider<ChannelRepository> channelRepositoryProvider,
                                    Provider<SchedulerProvider> dependencyProvider) {

        this.channelRepositoryProvider = channelRepositoryProvider;

        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public OrderHistoryPageUseCase get() {
        // The casts match the providers' declared types, so they cannot fail; each call resolves
        // both providers and builds a fresh OrderHistoryPageUseCase.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.dependencyProvider.get());
    }

    /**
     * Static counterpart to the constructor; it stores the providers without resolving them.
     */
    public static OrderHistoryStateFactory create(Provider<ChannelRepository> channelRepositoryProvider,
                                                  Provider<SchedulerProvider> dependencyProvider) {
        return new OrderHistoryStateFactory(channelRepositoryProvider, dependencyProvider);
    }

    /**
     * Builds directly from resolved dependencies, bypassing providers; get funnels through here.
     */
    public static OrderHistoryPageUseCase newInstance(ChannelRepository channelRepository,
                                                      SchedulerProvider dependency) {
        return new OrderHistoryPageUseCase(channelRepository, dependency);
    }
}
