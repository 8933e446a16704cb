package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.storage.PreferencesManager;
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

/**
 * get() creates a new UpdateBasketItemQuantityUseCase on every call; nothing is cached between
 * calls.
 */
public final class SyncedBasketUseCaseFactory implements Factory {

    private final br.a_2 channelRepositoryProvider;

    private final br.a_2 productRepositoryProvider;

    private final br.a_2 stockRepositoryProvider;

    private final br.a_2 utilityProvider;

    private final br.a_2 featureFlagsRepositoryProvider;

    private final br.a_2 dependencyProvider;

    private final br.a_2 synchronisationUseCaseProvider;

    public SyncedBasketUseCaseFactory(br.a_2 channelRepositoryProvider, br.a_2 productRepositoryProvider, br.a_2 stockRepositoryProvider, br.a_2 utilityProvider, br.a_2 featureFlagsRepositoryProvider, br.a_2 dependencyProvider, br.a_2 synchronisationUseCaseProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.stockRepositoryProvider = stockRepositoryProvider;
        this.utilityProvider = utilityProvider;
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
        this.dependencyProvider = dependencyProvider;
        this.synchronisationUseCaseProvider = synchronisationUseCaseProvider;
    }


    public static SyncedBasketUseCaseFactory create(br.a_2 channelRepositoryProvider, br.a_2 productRepositoryProvider, br.a_2 stockRepositoryProvider, br.a_2 utilityProvider, br.a_2 featureFlagsRepositoryProvider, br.a_2 dependencyProvider, br.a_2 synchronisationUseCaseProvider) {
        return new SyncedBasketUseCaseFactory(channelRepositoryProvider, productRepositoryProvider, stockRepositoryProvider, utilityProvider, featureFlagsRepositoryProvider, dependencyProvider, synchronisationUseCaseProvider);
    }


    /**
     * Two parameters share the type OrderRepository, so swapping them compiles and runs without
     * any cast error. Their order has to be kept by hand.
     */
    public static UpdateBasketItemQuantityUseCase newInstance(ChannelRepository channelRepository, OrderRepository productRepository, OrderRepository stockRepository, SchedulerProvider schedulerProvider, FeatureFlagRepository featureFlagsRepository, PreferencesManager preferencesManager, BasketSynchroniser basketSynchroniser) {
        return new UpdateBasketItemQuantityUseCase(channelRepository, productRepository, stockRepository, schedulerProvider, featureFlagsRepository, preferencesManager, basketSynchroniser);
    }


    @Override
    public UpdateBasketItemQuantityUseCase get() {
        // productRepositoryProvider feeds the first OrderRepository and stockRepositoryProvider
        // the second; the other casts throw a ClassCastException if a holder yields the wrong
        // type.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (OrderRepository) this.productRepositoryProvider.get(), (OrderRepository) this.stockRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get(), (FeatureFlagRepository) this.featureFlagsRepositoryProvider.get(), (PreferencesManager) this.dependencyProvider.get(), (BasketSynchroniser) this.synchronisationUseCaseProvider.get());
    }
}
