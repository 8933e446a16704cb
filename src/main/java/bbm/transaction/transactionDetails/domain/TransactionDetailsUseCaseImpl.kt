/*
 * Loads one transaction's details from the channel repository and passes the result through two
 * OrderRepository saves in turn. It then hands the final value to a callback on the main thread
 * while the work runs on the IO scheduler. The subscription field from BasePresenter holds the
 * single active load.
 */
package bbm.transaction.transactionDetails.domain

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import rx.Observable

class TransactionDetailsUseCaseImpl(
    private val channelRepository: ChannelRepository,
    private val roundelRepository: OrderRepository,
    private val energyRatingRepository: OrderRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), TransactionDetailsContract {

    override fun loadTransactionDetails(
        transactionID: String,
        callback: TransactionDetailsContract.TransactionDetailsCallback
    ) {
        // Cancels any load still in flight, so only the latest request's result can reach a
        // callback.
        subscription.unsubscribe()
        // The details pass through the roundel and energy rating providers before delivery
        subscription = channelRepository.getTransactionDetails(transactionID)
            .flatMap { roundelRepository.saveTransactionDetails(it) as Observable<TransactionDetails> }
            .flatMap { energyRatingRepository.saveTransactionDetails(it) as Observable<TransactionDetails> }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { transactionDetails -> deliverDetails(transactionDetails, callback) },
                { e -> handleError(e, callback) }
            )
    }

    /**
     * Runs on the main thread because of observeOn above, and forwards the details unchanged.
     */
    private fun deliverDetails(
        details: TransactionDetails,
        callback: TransactionDetailsContract.TransactionDetailsCallback
    ) {
        callback.onTransactionDetailsLoaded(details)
    }
}
