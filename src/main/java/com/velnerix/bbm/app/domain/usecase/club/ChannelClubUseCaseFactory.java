/*
 * Creates ChannelClubCardUseCase instances from a channel repository and a scheduler provider,
 * both supplied lazily through Providers. The constructor and create only store the Providers. get
 * resolves them and hands them to newInstance, which callers can also use directly with ready
 * objects.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class ChannelClubUseCaseFactory implements Factory {
    private final Provider channelRepositoryProvider;
    private final Provider dependencyProvider;

    public ChannelClubUseCaseFactory(Provider channelRepositoryProvider, Provider dependencyProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ChannelClubUseCaseFactory create(Provider channelRepositoryProvider, Provider dependencyProvider) {
        return new ChannelClubUseCaseFactory(channelRepositoryProvider, dependencyProvider);
    }

    public static ChannelClubCardUseCase newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider) {
        return new ChannelClubCardUseCase(channelRepository, schedulerProvider);
    }

    @Override
    public ChannelClubCardUseCase get() {
        // The second provider is cast to SchedulerProvider, so it must yield one. Both providers
        // are queried again on every get call, which returns a new use case each time.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.dependencyProvider.get());
    }
}
