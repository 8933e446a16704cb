/*
 * Builds ClubSearchUseCaseImpl from a ChannelRepository and two rx Schedulers, each obtained
 * through a Provider when get runs. The constructor and create take the providers in the order
 * repository, subscribe scheduler, observe scheduler. newInstance takes the resolved values in
 * that same order.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import rx.Scheduler;

public final class ClubSearchUseCaseFactory implements Factory {
    private final Provider observeSchedulerProvider;
    private final Provider repositoryProvider;
    private final Provider subscribeSchedulerProvider;

    /**
     * Both scheduler providers have the Scheduler type, so swapping them still compiles and runs.
     * It would move the repository subscription and the callback delivery onto each other's
     * schedulers.
     */
    public ClubSearchUseCaseFactory(Provider repositoryProvider, Provider subscribeSchedulerProvider, Provider observeSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    public static ClubSearchUseCaseFactory create(Provider repositoryProvider, Provider subscribeSchedulerProvider, Provider observeSchedulerProvider) {
        return new ClubSearchUseCaseFactory(repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    }

    public static ClubSearchUseCaseImpl newInstance(ChannelRepository channelRepository, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        return new ClubSearchUseCaseImpl(channelRepository, subscribeScheduler, observeScheduler);
    }

    @Override
    public ClubSearchUseCaseImpl get() {
        // Every get call resolves all three providers again and returns a new
        // ClubSearchUseCaseImpl, so each instance has its own search subscription.
        return newInstance((ChannelRepository) this.repositoryProvider.get(), (Scheduler) this.subscribeSchedulerProvider.get(), (Scheduler) this.observeSchedulerProvider.get());
    }
}
