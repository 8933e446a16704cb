/*
 * Dagger factory whose get builds a BasketPriceRequest from eight dependencies: a channel
 * repository, two order repositories, feature flags, a scheduler, the preferences manager, a
 * basket synchroniser and a basket source. Several field names do not match the type they supply,
 * so the comment on each field gives the constructor position it feeds. Each get asks all eight
 * raw providers again, casts them and constructs a new object.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.storage.PreferencesManager;
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser;
import com.velnerix.bbm.app.repository.basket.BasketSource;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class ProductAvailabilityUseCaseFactory implements Factory {

    private final javax.inject.Provider channelRepositoryProvider;

    /**
     * Supplies the first OrderRepository, the second constructor argument.
     */
    private final javax.inject.Provider productRepositoryProvider;

    /**
     * Supplies the second OrderRepository, the third argument; both are cast to the same type, so
     * swapping these two providers compiles and runs without any cast failure.
     */
    private final javax.inject.Provider stockRepositoryProvider;

    /**
     * Supplies the FeatureFlagRepository, passed fourth.
     */
    private final javax.inject.Provider featureFlagsRepositoryProvider;

    /**
     * Supplies the SchedulerProvider, passed fifth.
     */
    private final javax.inject.Provider utilityProvider;

    /**
     * Despite its name, supplies the PreferencesManager, passed sixth.
     */
    private final javax.inject.Provider schedulerProvider;

    /**
     * Supplies the BasketSynchroniser, passed seventh.
     */
    private final javax.inject.Provider synchronisationUseCaseProvider;

    /**
     * Supplies the BasketSource, passed last.
     */
    private final javax.inject.Provider basketItemRepositoryProvider;

    public ProductAvailabilityUseCaseFactory(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider productRepositoryProvider, javax.inject.Provider stockRepositoryProvider, javax.inject.Provider featureFlagsRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider schedulerProvider, javax.inject.Provider synchronisationUseCaseProvider, javax.inject.Provider basketItemRepositoryProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.stockRepositoryProvider = stockRepositoryProvider;
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.schedulerProvider = schedulerProvider;
        this.synchronisationUseCaseProvider = synchronisationUseCaseProvider;
        this.basketItemRepositoryProvider = basketItemRepositoryProvider;
    }


    public static ProductAvailabilityUseCaseFactory create(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider productRepositoryProvider, javax.inject.Provider stockRepositoryProvider, javax.inject.Provider featureFlagsRepositoryProvider, javax.inject.Provider utilityProvider, javax.inject.Provider schedulerProvider, javax.inject.Provider synchronisationUseCaseProvider, javax.inject.Provider basketItemRepositoryProvider) {
        return new ProductAvailabilityUseCaseFactory(channelRepositoryProvider, productRepositoryProvider, stockRepositoryProvider, featureFlagsRepositoryProvider, utilityProvider, schedulerProvider, synchronisationUseCaseProvider, basketItemRepositoryProvider);
    }


    /**
     * The two OrderRepository parameters are told apart only by position, so keep get and this
     * signature in step.
     */
    public static BasketPriceRequest newInstance(ChannelRepository channelRepository, OrderRepository orderRepository, OrderRepository submitOrderRepository, FeatureFlagRepository featureFlagRepository, SchedulerProvider schedulerProvider, PreferencesManager preferencesManager, BasketSynchroniser basketSynchroniser, BasketSource basketSource) {
        return new BasketPriceRequest(channelRepository, orderRepository, submitOrderRepository, featureFlagRepository, schedulerProvider, preferencesManager, basketSynchroniser, basketSource);
    }


    @Override
    public BasketPriceRequest get() {
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (OrderRepository) this.productRepositoryProvider.get(), (OrderRepository) this.stockRepositoryProvider.get(), (FeatureFlagRepository) this.featureFlagsRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (PreferencesManager) this.schedulerProvider.get(), (BasketSynchroniser) this.synchronisationUseCaseProvider.get(), (BasketSource) this.basketItemRepositoryProvider.get());
    }
}
