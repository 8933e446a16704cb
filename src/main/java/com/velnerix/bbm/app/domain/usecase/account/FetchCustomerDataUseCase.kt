/*
 * Loads the current customer's data from a CustomerDataSource on the io scheduler and passes it to
 * the listener on the mainThread scheduler; errors go to the inherited handleError.
 */
package com.velnerix.bbm.app.domain.usecase.account

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.CustomerDataSource

/**
 * FetchCustomerDataUseCase is used to load the current app user's account data.
 *
 * @see CustomerDataSource
 */
class FetchCustomerDataUseCase(
    private val accountRepository: CustomerDataSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), AccountFetchUseCase {

    override fun fetchCustomer(callback: AccountFetchUseCase.CustomerDataListener) {
        // Drops any earlier load first, so a stale result cannot reach a listener after a newer
        // call.
        this.subscription.unsubscribe()

        val observable = accountRepository.loadCustomerData()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())

        this.subscription = observable.subscribe(
            { customerData -> callback.onCustomerLoaded(customerData) },
            { e -> handleError(e, callback) }
        )
    }
}
