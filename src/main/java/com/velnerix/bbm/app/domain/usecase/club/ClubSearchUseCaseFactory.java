package com.velnerix.bbm.app.domain.usecase.club;

import providers.Provider2;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import rx.Scheduler;

/**
 * The constructor and create take the repository, then the subscribe scheduler, then the observe
 * scheduler, matching ClubSearchUseCaseImpl.
 */
public final class ClubSearchUseCaseFactory implements Factory {
    private final Provider2 observeSchedulerProvider;
    private final Provider2 repositoryProvider;
    private final Provider2 subscribeSchedulerProvider;

    public ClubSearchUseCaseFactory(Provider2 repositoryProvider, Provider2 subscribeSchedulerProvider, Provider2 observeSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    public static ClubSearchUseCaseFactory create(Provider2 repositoryProvider, Provider2 subscribeSchedulerProvider, Provider2 observeSchedulerProvider) {
        return new ClubSearchUseCaseFactory(repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    }

    public static ClubSearchUseCaseImpl newInstance(ChannelRepository channelRepository, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        return new ClubSearchUseCaseImpl(channelRepository, subscribeScheduler, observeScheduler);
    }

    @Override
    public ClubSearchUseCaseImpl get() {
        // Both scheduler providers yield the same type, so the casts cannot catch a swapped
        // binding.
        return newInstance((ChannelRepository) this.repositoryProvider.get(), (Scheduler) this.subscribeSchedulerProvider.get(), (Scheduler) this.observeSchedulerProvider.get());
    }
}
