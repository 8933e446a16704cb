/*
 * Dagger factory that assembles a ProductDetailsUseCase from eight collaborators: a
 * ChannelRepository, a ContentFetcher, two OrderRepository instances, a SchedulerProvider, a
 * PreferencesManager, a FeatureFlagRepository and a ChannelDataScienceSource. The constructor and
 * create only store the providers. get resolves each one and passes the results to newInstance,
 * which constructs the use case with the arguments in the same order, so each get builds a new
 * instance.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.ContentFetcher;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceSource;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsFactory implements Factory<ProductDetailsUseCase> {
    private final Provider<ChannelRepository> channelRepositoryProvider;

    /**
     * Supplies the ContentFetcher, second in every argument list here.
     */
    private final Provider<ContentFetcher> purchaseRepositoryProvider;

    /**
     * This and secondRepositoryProvider share the type Provider<OrderRepository>, and the compiler
     * accepts them in either order, so only position keeps the first and second repositories
     * apart.
     */
    private final Provider<OrderRepository> firstRepositoryProvider;

    private final Provider<OrderRepository> secondRepositoryProvider;

    /**
     * Supplies the SchedulerProvider, fifth, between the second order repository and the
     * preferences.
     */
    private final Provider<SchedulerProvider> dependencyProvider;

    /**
     * Supplies the PreferencesManager, passed sixth.
     */
    private final Provider<PreferencesManager> authProvider;

    private final Provider<FeatureFlagRepository> featureFlagsProvider;

    /**
     * Supplies the ChannelDataScienceSource, which is last here but second in
     * ProductCatalogFactory, so argument orders cannot be copied between the two factories.
     */
    private final Provider<ChannelDataScienceSource> channelDataScienceRepositoryProvider;

    public ProductDetailsFactory(Provider<ChannelRepository> channelRepositoryProvider,
                                 Provider<ContentFetcher> purchaseRepositoryProvider,
                                 Provider<OrderRepository> firstRepositoryProvider,
                                 Provider<OrderRepository> secondRepositoryProvider,
                                 Provider<SchedulerProvider> dependencyProvider,
                                 Provider<PreferencesManager> authProvider,
                                 Provider<FeatureFlagRepository> featureFlagsProvider,
                                 Provider<ChannelDataScienceSource> channelDataScienceRepositoryProvider) {

        this.channelRepositoryProvider = channelRepositoryProvider;

        this.purchaseRepositoryProvider = purchaseRepositoryProvider;

        this.firstRepositoryProvider = firstRepositoryProvider;

        this.secondRepositoryProvider = secondRepositoryProvider;

        this.dependencyProvider = dependencyProvider;

        this.authProvider = authProvider;

        this.featureFlagsProvider = featureFlagsProvider;

        this.channelDataScienceRepositoryProvider = channelDataScienceRepositoryProvider;
    }

    @Override
    public ProductDetailsUseCase get() {

        // Arguments are evaluated left to right, so providers are resolved in field order; a
        // throwing provider stops the rest from being queried.
        return newInstance(channelRepositoryProvider.get(), purchaseRepositoryProvider.get(), firstRepositoryProvider.get(), secondRepositoryProvider.get(), dependencyProvider.get(), authProvider.get(), featureFlagsProvider.get(), channelDataScienceRepositoryProvider.get());
    }

    /**
     * Static counterpart to the constructor with identical parameter order.
     */
    public static ProductDetailsFactory create(Provider<ChannelRepository> channelRepositoryProvider,
                                               Provider<ContentFetcher> purchaseRepositoryProvider,
                                               Provider<OrderRepository> firstRepositoryProvider,
                                               Provider<OrderRepository> secondRepositoryProvider,
                                               Provider<SchedulerProvider> dependencyProvider,
                                               Provider<PreferencesManager> authProvider,
                                               Provider<FeatureFlagRepository> featureFlagsProvider,
                                               Provider<ChannelDataScienceSource> channelDataScienceRepositoryProvider) {
        return new ProductDetailsFactory(channelRepositoryProvider, purchaseRepositoryProvider, firstRepositoryProvider, secondRepositoryProvider, dependencyProvider, authProvider, featureFlagsProvider, channelDataScienceRepositoryProvider);
    }

    /**
     * Direct construction from resolved values; the eight arguments reach the use case unchanged
     * and in this order, which get relies on.
     */
    public static ProductDetailsUseCase newInstance(ChannelRepository channelRepository,
                                                    ContentFetcher purchaseRepository,
                                                    OrderRepository firstRepository,
                                                    OrderRepository secondRepository,
                                                    SchedulerProvider dependency,
                                                    PreferencesManager auth,
                                                    FeatureFlagRepository featureFlags,
                                                    ChannelDataScienceSource channelDataScienceRepository) {
        return new ProductDetailsUseCase(channelRepository, purchaseRepository, firstRepository, secondRepository, dependency, auth, featureFlags, channelDataScienceRepository);
    }
}
