/*
 * Dagger factory for FrequentlyBoughtProductsUseCase, which needs seven collaborators: a
 * ChannelRepository, a ChannelDataScienceSource, a SchedulerProvider, a PreferencesManager, two
 * OrderRepository instances and a FeatureFlagRepository. Construction and create only capture the
 * providers. get resolves all seven and hands them to newInstance, which calls the use case
 * constructor with the same argument order. No instance is cached, so each get yields a new use
 * case.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceSource;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCatalogFactory implements Factory<FrequentlyBoughtProductsUseCase> {
    private final Provider<ChannelRepository> channelRepositoryProvider;

    private final Provider<ChannelDataScienceSource> channelDataScienceRepositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    /**
     * Supplies the PreferencesManager, passed fourth, after the scheduler.
     */
    private final Provider<PreferencesManager> authProvider;

    /**
     * firstRepositoryProvider and secondRepositoryProvider are both Provider<OrderRepository>, so
     * the compiler cannot catch a swap; their relative order must stay the same in the
     * constructor, create, get and newInstance.
     */
    private final Provider<OrderRepository> firstRepositoryProvider;

    private final Provider<OrderRepository> secondRepositoryProvider;

    /**
     * Supplies the FeatureFlagRepository, the last argument in every signature here.
     */
    private final Provider<FeatureFlagRepository> featureFlagsProvider;

    public ProductCatalogFactory(Provider<ChannelRepository> channelRepositoryProvider,
                                 Provider<ChannelDataScienceSource> channelDataScienceRepositoryProvider,
                                 Provider<SchedulerProvider> dependencyProvider,
                                 Provider<PreferencesManager> authProvider,
                                 Provider<OrderRepository> firstRepositoryProvider,
                                 Provider<OrderRepository> secondRepositoryProvider,
                                 Provider<FeatureFlagRepository> featureFlagsProvider) {

        this.channelRepositoryProvider = channelRepositoryProvider;

        this.channelDataScienceRepositoryProvider = channelDataScienceRepositoryProvider;

        this.dependencyProvider = dependencyProvider;

        this.authProvider = authProvider;

        this.firstRepositoryProvider = firstRepositoryProvider;

        this.secondRepositoryProvider = secondRepositoryProvider;

        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public FrequentlyBoughtProductsUseCase get() {

        // Providers are queried strictly left to right in this argument list; an exception from
        // any one stops the rest from being resolved, and no use case is created.
        return newInstance(channelRepositoryProvider.get(), channelDataScienceRepositoryProvider.get(), dependencyProvider.get(), authProvider.get(), firstRepositoryProvider.get(), secondRepositoryProvider.get(), featureFlagsProvider.get());
    }

    /**
     * Same parameters, in the same order, as the constructor; it only stores the providers.
     */
    public static ProductCatalogFactory create(Provider<ChannelRepository> channelRepositoryProvider,
                                               Provider<ChannelDataScienceSource> channelDataScienceRepositoryProvider,
                                               Provider<SchedulerProvider> dependencyProvider,
                                               Provider<PreferencesManager> authProvider,
                                               Provider<OrderRepository> firstRepositoryProvider,
                                               Provider<OrderRepository> secondRepositoryProvider,
                                               Provider<FeatureFlagRepository> featureFlagsProvider) {
        return new ProductCatalogFactory(channelRepositoryProvider, channelDataScienceRepositoryProvider, dependencyProvider, authProvider, firstRepositoryProvider, secondRepositoryProvider, featureFlagsProvider);
    }

    /**
     * The order here (channel, data science source, scheduler, preferences, first and second order
     * repositories, feature flags) is exactly the order passed to the use case constructor.
     */
    public static FrequentlyBoughtProductsUseCase newInstance(ChannelRepository channelRepository,
                                                              ChannelDataScienceSource channelDataScienceRepository,
                                                              SchedulerProvider dependency,
                                                              PreferencesManager auth,
                                                              OrderRepository firstRepository,
                                                              OrderRepository secondRepository,
                                                              FeatureFlagRepository featureFlags) {
        return new FrequentlyBoughtProductsUseCase(channelRepository, channelDataScienceRepository, dependency, auth, firstRepository, secondRepository, featureFlags);
    }
}
