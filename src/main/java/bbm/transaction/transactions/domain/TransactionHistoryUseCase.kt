/*
 * Loads one page of transaction history for the customer's loyalty number. The number comes from a
 * cache or from the customer data, then feeds the paged channel request. Work runs on the io
 * scheduler, and the result or error reaches the callback on the main thread.
 */
package bbm.transaction.transactions.domain

import app.async.cancel.Cancelable2
import com.velnerix.bbm.app.domain.model.TransactionsHistoryItemData
import com.velnerix.bbm.app.repository.CustomerDataSource
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import app.base.presenter.BaseCallbackPresenter
import app.base.presenter.ErrorCallback
import rx.Observable
import app.dispatchers.SchedulerProvider

class TransactionHistoryUseCase(
    private val channelRepository: ChannelRepository,
    private val accountRepository: CustomerDataSource,
    private val schedulerProvider: SchedulerProvider
) : BaseCallbackPresenter(), TransactionsContract {
    // Cached once it has been read from the customer data
    private var loyaltyNumber: String? = null

    override fun loadPage(callback: ErrorCallback, page: Int, cancelable: Cancelable2?) {
        // Drops any page load still in flight, so only the latest request reports to the callback.
        subscription.unsubscribe()

        // A null cache falls through to a fresh customer-data read on each call, so a customer
        // with no loyalty number is re-read for every page.
        val loyaltyNumberSource: Observable<String?> = loyaltyNumber
            ?.let { Observable.just(it) }
            ?: accountRepository.loadCustomerData()
                .map { it.loyaltyMembershipNumber }
                .doOnNext { loyaltyNumber = it }

        // notifyItems gets the raw list size next to the null-filtered items. For example, a page
        // of 10 with 2 null entries passes 8 items and a count of 10.
        subscription = loyaltyNumberSource
            .flatMap { loyaltyNumber ->
                if (loyaltyNumber == null) {
                    // With no loyalty number there is nothing to query, so the page completes
                    // empty rather than failing.
                    Observable.just(emptyList<TransactionsHistoryItemData>())
                } else {
                    // Pages hold 10 transactions each
                    channelRepository.getTransactionsHistory(page, 10, loyaltyNumber)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { list ->
                    notifyItems(page, list.filterNotNull(), list.size, callback)
                },
                {
                    notifyError(page, it, callback)
                }
            )
    }
}
