package bbm.transaction.transactions.domain;

import app.dispatchers.SchedulerProvider;

import com.velnerix.bbm.app.repository.CustomerDataSource;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a TransactionHistoryUseCase from a channel repository, a
 * CustomerDataSource and a scheduler provider. Each get() call pulls from all three providers and
 * returns a new use case through newInstance, and create() builds the factory itself.
 */
public final class TransactionsPresenterFactory implements Factory<TransactionHistoryUseCase> {
    /**
     * These providers are untyped. The casts in get() assume the channel, data-source and
     * scheduler types, so a mismatched binding throws ClassCastException when get() runs.
     */
    private final javax.inject.Provider channelRepositoryProvider;
    private final javax.inject.Provider transactionRepositoryProvider;
    private final javax.inject.Provider schedulerProvider;

    /**
     * Constructor arguments are positional: channel repository, then transaction data source, then
     * scheduler.
     */
    public TransactionsPresenterFactory(javax.inject.Provider provider2, javax.inject.Provider provider22, javax.inject.Provider provider23) {
        this.channelRepositoryProvider = provider2;
        this.transactionRepositoryProvider = provider22;
        this.schedulerProvider = provider23;
    }

    @Override
    public TransactionHistoryUseCase get() {
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (CustomerDataSource) this.transactionRepositoryProvider.get(), (SchedulerProvider) this.schedulerProvider.get());
    }

    public static TransactionsPresenterFactory create(javax.inject.Provider channelRepository, javax.inject.Provider transactionRepository, javax.inject.Provider schedulerProvider) {
        return new TransactionsPresenterFactory(channelRepository, transactionRepository, schedulerProvider);
    }

    public static TransactionHistoryUseCase newInstance(ChannelRepository channelRepository, CustomerDataSource transactionRepository, SchedulerProvider schedulerProvider) {
        return new TransactionHistoryUseCase(channelRepository, transactionRepository, schedulerProvider);
    }
}
