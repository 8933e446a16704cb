package bbm.transaction.transactionDetails.domain;

import app.dispatchers.SchedulerProvider;

import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a TransactionDetailsUseCaseImpl from four providers: a channel
 * repository, two order repositories and a scheduler provider. Each get() call pulls from every
 * provider and passes the results to newInstance, so each call returns a new use case object.
 * create() and newInstance() let other code build the factory or the use case directly.
 */
public final class TransactionDetailsPresenterFactory implements Factory<TransactionDetailsUseCaseImpl> {
    /**
     * These Provider fields are raw. The casts in get() fix their types, so a provider that yields
     * the wrong type fails with ClassCastException only when get() runs.
     */
    private final javax.inject.Provider channelRepositoryProvider;
    private final javax.inject.Provider detailsRepositoryProvider;
    private final javax.inject.Provider listRepositoryProvider;
    private final javax.inject.Provider schedulerProvider;

    /**
     * Arguments map by position to channel, details, list and scheduler. The details and list
     * providers both supply OrderRepository, so swapping them still compiles and silently swaps
     * the two repositories.
     */
    public TransactionDetailsPresenterFactory(javax.inject.Provider provider2, javax.inject.Provider provider22, javax.inject.Provider provider23, javax.inject.Provider provider24) {
        this.channelRepositoryProvider = provider2;
        this.detailsRepositoryProvider = provider22;
        this.listRepositoryProvider = provider23;
        this.schedulerProvider = provider24;
    }

    @Override
    public TransactionDetailsUseCaseImpl get() {
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (OrderRepository) this.detailsRepositoryProvider.get(), (OrderRepository) this.listRepositoryProvider.get(), (SchedulerProvider) this.schedulerProvider.get());
    }

    public static TransactionDetailsPresenterFactory create(javax.inject.Provider channelRepository, javax.inject.Provider detailsRepository, javax.inject.Provider listRepository, javax.inject.Provider schedulerProvider) {
        return new TransactionDetailsPresenterFactory(channelRepository, detailsRepository, listRepository, schedulerProvider);
    }

    public static TransactionDetailsUseCaseImpl newInstance(ChannelRepository channelRepository, OrderRepository detailsRepository, OrderRepository listRepository, SchedulerProvider schedulerProvider) {
        return new TransactionDetailsUseCaseImpl(channelRepository, detailsRepository, listRepository, schedulerProvider);
    }
}
