/*
 * Dagger factory whose get builds a PromotionUseCaseImpl from a basket repository, a channel
 * repository, a scheduler and the feature flag repository; each of the four raw providers is asked
 * again and cast on every call, so each get returns a new object.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class BasketMarketingUseCaseFactory implements Factory {

    /**
     * Despite its name, supplies the BasketRepository, the first constructor argument.
     */
    private final javax.inject.Provider marketingChannelRepositoryProvider;

    /**
     * Supplies the ChannelRepository, passed second.
     */
    private final javax.inject.Provider channelRepositoryProvider;

    private final javax.inject.Provider utilityProvider;

    /**
     * Supplies the FeatureFlagRepository, passed last.
     */
    private final javax.inject.Provider featureFlagsRepositoryProvider;

    public BasketMarketingUseCaseFactory(javax.inject.Provider marketingChannelRepositoryProvider, javax.inject.Provider channelRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider featureFlagsRepositoryProvider) {
        this.marketingChannelRepositoryProvider = marketingChannelRepositoryProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    }


    public static BasketMarketingUseCaseFactory create(javax.inject.Provider marketingChannelRepositoryProvider, javax.inject.Provider channelRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider featureFlagsRepositoryProvider) {
        return new BasketMarketingUseCaseFactory(marketingChannelRepositoryProvider, channelRepositoryProvider, utilityProvider, featureFlagsRepositoryProvider);
    }


    /**
     * Argument order is basket, channel, scheduler, feature flags; get depends on it, and since
     * all four types differ, a swapped provider fails its cast when get runs rather than at
     * compile time.
     */
    public static PromotionUseCaseImpl newInstance(BasketRepository basketRepository, ChannelRepository channelRepository, SchedulerProvider schedulerProvider, FeatureFlagRepository featureFlagRepository) {
        return new PromotionUseCaseImpl(basketRepository, channelRepository, schedulerProvider, featureFlagRepository);
    }


    @Override
    public PromotionUseCaseImpl get() {
        return newInstance((BasketRepository) this.marketingChannelRepositoryProvider.get(), (ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (FeatureFlagRepository) this.featureFlagsRepositoryProvider.get());
    }
}
