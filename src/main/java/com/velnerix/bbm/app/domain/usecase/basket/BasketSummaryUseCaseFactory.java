/*
 * Dagger factory whose get builds a MergeBasketUseCaseImpl from a channel repository, a scheduler
 * and the preferences manager, asking each provider again on every call.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import app.storage.PreferencesManager;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class BasketSummaryUseCaseFactory implements Factory {

    private final javax.inject.Provider channelRepositoryProvider;

    /**
     * Supplies the SchedulerProvider, passed second.
     */
    private final javax.inject.Provider utilityProvider;

    /**
     * Supplies the PreferencesManager, passed last.
     */
    private final javax.inject.Provider dependencyProvider;

    public BasketSummaryUseCaseFactory(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider dependencyProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.dependencyProvider = dependencyProvider;
    }


    public static BasketSummaryUseCaseFactory create(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider dependencyProvider) {
        return new BasketSummaryUseCaseFactory(channelRepositoryProvider, utilityProvider, dependencyProvider);
    }


    /**
     * Argument order is channel repository, scheduler, preferences; get keeps this order, and a
     * swapped provider fails its cast at runtime rather than at compile time.
     */
    public static MergeBasketUseCaseImpl newInstance(ChannelRepository channelRepository, SchedulerProvider schedulerProvider, PreferencesManager preferencesManager) {
        return new MergeBasketUseCaseImpl(channelRepository, schedulerProvider, preferencesManager);
    }


    @Override
    public MergeBasketUseCaseImpl get() {
        // Each call constructs a new MergeBasketUseCaseImpl.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (PreferencesManager) this.dependencyProvider.get());
    }
}
