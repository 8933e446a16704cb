/*
 * Dagger factory that creates a SingleProductUseCase from a ChannelRepository, two OrderRepository
 * instances and a SchedulerProvider. Providers are stored unresolved, and get resolves them and
 * constructs a new use case via newInstance each time.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewFactory implements Factory<SingleProductUseCase> {
    private final Provider<ChannelRepository> channelRepositoryProvider;

    /**
     * Shares Provider<OrderRepository> with secondRepositoryProvider, so only position
     * distinguishes them; keep their order the same in every signature.
     */
    private final Provider<OrderRepository> firstRepositoryProvider;

    private final Provider<OrderRepository> secondRepositoryProvider;

    /**
     * The scheduler is last here, whereas ProductSaveFactory passes it second, so the argument
     * orders are not interchangeable between the factories.
     */
    private final Provider<SchedulerProvider> dependencyProvider;

    public ProductViewFactory(Provider<ChannelRepository> channelRepositoryProvider,
                              Provider<OrderRepository> firstRepositoryProvider,
                              Provider<OrderRepository> secondRepositoryProvider,
                              Provider<SchedulerProvider> dependencyProvider) {

        this.channelRepositoryProvider = channelRepositoryProvider;

        this.firstRepositoryProvider = firstRepositoryProvider;

        this.secondRepositoryProvider = secondRepositoryProvider;

        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public SingleProductUseCase get() {

        // Left-to-right evaluation resolves channel, first, second and scheduler in turn; a
        // throwing provider leaves the later ones unresolved.
        return newInstance(channelRepositoryProvider.get(), firstRepositoryProvider.get(), secondRepositoryProvider.get(), dependencyProvider.get());
    }

    /**
     * Static counterpart to the constructor.
     */
    public static ProductViewFactory create(Provider<ChannelRepository> channelRepositoryProvider,
                                            Provider<OrderRepository> firstRepositoryProvider,
                                            Provider<OrderRepository> secondRepositoryProvider,
                                            Provider<SchedulerProvider> dependencyProvider) {
        return new ProductViewFactory(channelRepositoryProvider, firstRepositoryProvider, secondRepositoryProvider, dependencyProvider);
    }

    /**
     * Constructs directly from resolved values, in the order the use case constructor receives
     * them.
     */
    public static SingleProductUseCase newInstance(ChannelRepository channelRepository,
                                                   OrderRepository firstRepository,
                                                   OrderRepository secondRepository,
                                                   SchedulerProvider dependency) {
        return new SingleProductUseCase(channelRepository, firstRepository, secondRepository, dependency);
    }
}
