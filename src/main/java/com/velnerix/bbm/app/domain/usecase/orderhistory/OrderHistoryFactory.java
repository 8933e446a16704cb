/*
 * Dagger factory that assembles an OrderHistoryDetailsUseCase from six dependencies: a
 * ChannelRepository, two OrderRepository instances, a SchedulerProvider, AccountSettings and a
 * LockerRepository. The constructor and create only store the providers. Nothing is resolved until
 * get, which asks every provider in declaration order and passes the results positionally to
 * newInstance.
 */
package com.velnerix.bbm.app.domain.usecase.orderhistory;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import app.config2.AccountSettings;
import app.locker.repository.LockerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryFactory implements Factory<OrderHistoryDetailsUseCase> {
    private final Provider<ChannelRepository> channelRepositoryProvider;

    /**
     * This and detailsRepositoryProvider share the type Provider<OrderRepository>, so only their
     * position in the constructor, create and newInstance keeps them apart; swapping two arguments
     * still compiles.
     */
    private final Provider<OrderRepository> ordersRepositoryProvider;

    private final Provider<OrderRepository> detailsRepositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    private final Provider<AccountSettings> priceRepositoryProvider;

    private final Provider<LockerRepository> analyticsProvider;

    public OrderHistoryFactory(Provider<ChannelRepository> channelRepositoryProvider,
                               Provider<OrderRepository> ordersRepositoryProvider,
                               Provider<OrderRepository> detailsRepositoryProvider,
                               Provider<SchedulerProvider> dependencyProvider,
                               Provider<AccountSettings> priceRepositoryProvider,
                               Provider<LockerRepository> analyticsProvider) {

        this.channelRepositoryProvider = channelRepositoryProvider;

        this.ordersRepositoryProvider = ordersRepositoryProvider;

        this.detailsRepositoryProvider = detailsRepositoryProvider;

        this.dependencyProvider = dependencyProvider;

        this.priceRepositoryProvider = priceRepositoryProvider;

        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public OrderHistoryDetailsUseCase get() {

        // Arguments are evaluated left to right, so the providers are queried in the order
        // channel, orders, details, scheduler, settings, locker, and a new use case is built on
        // every call.
        return newInstance(channelRepositoryProvider.get(), ordersRepositoryProvider.get(), detailsRepositoryProvider.get(), dependencyProvider.get(), priceRepositoryProvider.get(), analyticsProvider.get());
    }

    /**
     * Static alternative to the constructor, giving a factory instance without calling new.
     */
    public static OrderHistoryFactory create(Provider<ChannelRepository> channelRepositoryProvider,
                                             Provider<OrderRepository> ordersRepositoryProvider,
                                             Provider<OrderRepository> detailsRepositoryProvider,
                                             Provider<SchedulerProvider> dependencyProvider,
                                             Provider<AccountSettings> priceRepositoryProvider,
                                             Provider<LockerRepository> analyticsProvider) {
        return new OrderHistoryFactory(channelRepositoryProvider, ordersRepositoryProvider, detailsRepositoryProvider, dependencyProvider, priceRepositoryProvider, analyticsProvider);
    }

    /**
     * Positional construction: the orders repository comes before the details repository, and both
     * get and any direct caller pass the six values to the use case in exactly this order.
     */
    public static OrderHistoryDetailsUseCase newInstance(ChannelRepository channelRepository,
                                                         OrderRepository ordersRepository, OrderRepository detailsRepository,
                                                         SchedulerProvider dependency, AccountSettings priceRepository,
                                                         LockerRepository analytics) {
        return new OrderHistoryDetailsUseCase(channelRepository, ordersRepository, detailsRepository, dependency, priceRepository, analytics);
    }
}
