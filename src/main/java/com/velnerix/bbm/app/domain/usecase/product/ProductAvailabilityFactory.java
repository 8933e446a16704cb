/*
 * Dagger factory that builds a FacetedProductsUseCase from a ChannelRepository, two
 * OrderRepository instances and a SchedulerProvider. The providers are held unresolved until get,
 * which resolves them in field order and constructs a new use case through newInstance each time.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductAvailabilityFactory implements Factory<FacetedProductsUseCase> {
    private final Provider<ChannelRepository> channelRepositoryProvider;

    /**
     * Shares its type with secondRepositoryProvider, so only argument position tells the first
     * repository from the second; keep the constructor, create and newInstance orders aligned.
     */
    private final Provider<OrderRepository> firstRepositoryProvider;

    private final Provider<OrderRepository> secondRepositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    public ProductAvailabilityFactory(Provider<ChannelRepository> channelRepositoryProvider,
                                      Provider<OrderRepository> firstRepositoryProvider,
                                      Provider<OrderRepository> secondRepositoryProvider,
                                      Provider<SchedulerProvider> dependencyProvider) {

        this.channelRepositoryProvider = channelRepositoryProvider;

        this.firstRepositoryProvider = firstRepositoryProvider;

        this.secondRepositoryProvider = secondRepositoryProvider;

        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public FacetedProductsUseCase get() {

        // Channel, first, second, scheduler: the same positional order as newInstance's
        // parameters, evaluated left to right.
        return newInstance(channelRepositoryProvider.get(), firstRepositoryProvider.get(), secondRepositoryProvider.get(), dependencyProvider.get());
    }

    /**
     * Static counterpart to the constructor.
     */
    public static ProductAvailabilityFactory create(
            Provider<ChannelRepository> channelRepositoryProvider,
            Provider<OrderRepository> firstRepositoryProvider,
            Provider<OrderRepository> secondRepositoryProvider,
            Provider<SchedulerProvider> dependencyProvider) {
        return new ProductAvailabilityFactory(channelRepositoryProvider, firstRepositoryProvider, secondRepositoryProvider, dependencyProvider);
    }

    /**
     * Constructs from resolved dependencies with no provider involved; the four values reach the
     * use case in this order.
     */
    public static FacetedProductsUseCase newInstance(ChannelRepository channelRepository,
                                                     OrderRepository firstRepository, OrderRepository secondRepository,
                                                     SchedulerProvider dependency) {
        return new FacetedProductsUseCase(channelRepository, firstRepository, secondRepository, dependency);
    }
}
