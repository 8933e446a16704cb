package bbm.transaction.transactions.domain;

import app.dispatchers.SchedulerProvider;

import com.velnerix.bbm.app.repository.CustomerDataSource;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

/**
 * Every get() builds a new TransactionHistoryUseCase from the three providers; no instance is
 * reused.
 */
public final class TransactionsPresenterFactory implements Factory<TransactionHistoryUseCase> {
    private final br.a_2 channelRepositoryProvider;
    private final br.a_2 transactionRepositoryProvider;
    private final br.a_2 schedulerProvider;

    /**
     * The order is channel, transaction, scheduler, matching create and newInstance.
     */
    public TransactionsPresenterFactory(br.a_2 provider2, br.a_2 provider22, br.a_2 provider23) {
        this.channelRepositoryProvider = provider2;
        this.transactionRepositoryProvider = provider22;
        this.schedulerProvider = provider23;
    }

    @Override
    public TransactionHistoryUseCase get() {
        // Each cast is checked only here, so a mismatched provider throws ClassCastException when
        // get() is called.
        return newInstance((ChannelRepository) this.channelRepositoryProvider.get(), (CustomerDataSource) this.transactionRepositoryProvider.get(), (SchedulerProvider) this.schedulerProvider.get());
    }

    public static TransactionsPresenterFactory create(br.a_2 channelRepository, br.a_2 transactionRepository, br.a_2 schedulerProvider) {
        return new TransactionsPresenterFactory(channelRepository, transactionRepository, schedulerProvider);
    }

    public static TransactionHistoryUseCase newInstance(ChannelRepository channelRepository, CustomerDataSource transactionRepository, SchedulerProvider schedulerProvider) {
        return new TransactionHistoryUseCase(channelRepository, transactionRepository, schedulerProvider);
    }
}
