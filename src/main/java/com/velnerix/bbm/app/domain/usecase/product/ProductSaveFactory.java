/*
 * Dagger factory that builds a ProductLookupUseCase from a ChannelRepository, a SchedulerProvider
 * and two OrderRepository instances. It holds the providers unresolved and, on each get, resolves
 * them and constructs a new use case through newInstance.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSaveFactory implements Factory<ProductLookupUseCase> {
    private final Provider<ChannelRepository> channelRepositoryProvider;

    /**
     * Here the scheduler comes second, before the two order repositories, whereas
     * ProductViewFactory and ProductAvailabilityFactory put it last.
     */
    private final Provider<SchedulerProvider> dependencyProvider;

    /**
     * Same type as secondRepositoryProvider, so only position tells them apart; swapping them
     * compiles but changes which repository the use case receives in each slot.
     */
    private final Provider<OrderRepository> firstRepositoryProvider;

    private final Provider<OrderRepository> secondRepositoryProvider;

    public ProductSaveFactory(Provider<ChannelRepository> channelRepositoryProvider,
                              Provider<SchedulerProvider> dependencyProvider,
                              Provider<OrderRepository> firstRepositoryProvider,
                              Provider<OrderRepository> secondRepositoryProvider) {

        this.channelRepositoryProvider = channelRepositoryProvider;

        this.dependencyProvider = dependencyProvider;

        this.firstRepositoryProvider = firstRepositoryProvider;

        this.secondRepositoryProvider = secondRepositoryProvider;
    }

    @Override
    public ProductLookupUseCase get() {

        // Argument order channel, scheduler, first, second matches newInstance, and each call
        // builds a new use case.
        return newInstance(channelRepositoryProvider.get(), dependencyProvider.get(), firstRepositoryProvider.get(), secondRepositoryProvider.get());
    }

    public static ProductSaveFactory create(Provider<ChannelRepository> channelRepositoryProvider,
                                            Provider<SchedulerProvider> dependencyProvider,
                                            Provider<OrderRepository> firstRepositoryProvider,
                                            Provider<OrderRepository> secondRepositoryProvider) {
        return new ProductSaveFactory(channelRepositoryProvider, dependencyProvider, firstRepositoryProvider, secondRepositoryProvider);
    }

    /**
     * Direct construction path; the values reach the use case constructor unchanged and in this
     * order.
     */
    public static ProductLookupUseCase newInstance(ChannelRepository channelRepository,
                                                   SchedulerProvider dependency,
                                                   OrderRepository firstRepository,
                                                   OrderRepository secondRepository) {
        return new ProductLookupUseCase(channelRepository, dependency, firstRepository, secondRepository);
    }
}
