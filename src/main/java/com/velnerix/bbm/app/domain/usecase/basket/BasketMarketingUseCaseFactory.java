package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

/**
 * get() creates a new PromotionUseCaseImpl on every call from four dependencies.
 */
public final class BasketMarketingUseCaseFactory implements Factory {

    private final br.a_2 marketingChannelRepositoryProvider;

    private final br.a_2 channelRepositoryProvider;

    private final br.a_2 utilityProvider;

    private final br.a_2 featureFlagsRepositoryProvider;

    public BasketMarketingUseCaseFactory(br.a_2 marketingChannelRepositoryProvider, br.a_2 channelRepositoryProvider, br.a_2 utilityProvider, br.a_2 featureFlagsRepositoryProvider) {
        this.marketingChannelRepositoryProvider = marketingChannelRepositoryProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    }


    public static BasketMarketingUseCaseFactory create(br.a_2 marketingChannelRepositoryProvider, br.a_2 channelRepositoryProvider, br.a_2 utilityProvider, br.a_2 featureFlagsRepositoryProvider) {
        return new BasketMarketingUseCaseFactory(marketingChannelRepositoryProvider, channelRepositoryProvider, utilityProvider, featureFlagsRepositoryProvider);
    }


    public static PromotionUseCaseImpl newInstance(BasketRepository basketRepository, ChannelRepository channelRepository, SchedulerProvider schedulerProvider, FeatureFlagRepository featureFlagRepository) {
        return new PromotionUseCaseImpl(basketRepository, channelRepository, schedulerProvider, featureFlagRepository);
    }


    @Override
    public PromotionUseCaseImpl get() {
        // marketingChannelRepositoryProvider must yield a BasketRepository. The four casts follow
        // the PromotionUseCaseImpl constructor order, and a wrong type throws a
        // ClassCastException.
        return newInstance((BasketRepository) this.marketingChannelRepositoryProvider.get(), (ChannelRepository) this.channelRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (FeatureFlagRepository) this.featureFlagsRepositoryProvider.get());
    }
}
