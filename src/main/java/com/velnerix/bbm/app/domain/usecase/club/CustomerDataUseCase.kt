/*
 * Sends the customer's email to the customer data repository, with createMembershipCard set, and
 * passes the returned CustomerData to the update callback. The request runs on the io scheduler,
 * results arrive on the main thread, and each call replaces the inherited subscription.
 */
package com.velnerix.bbm.app.domain.usecase.club

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody
import com.velnerix.bbm.app.repository.CustomerDataRepository
import rx.Observable

class CustomerDataUseCase(
    private val gciApiRepository: CustomerDataRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), ClubCustomerUpdateUseCase {

    override fun updateCustomerData(email: String, callback: ClubCustomerUpdateUseCase.ClubCustomerUpdateCallback) {
        val post = CustomerDataRequestBody.create(email, createMembershipCard = true)

        // Cancels a previous update still in flight before starting this one.
        subscription.unsubscribe()

        val observable: Observable<CustomerData> = gciApiRepository.updateCustomerData(post)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())

        // Failures go to handleError together with the same callback.
        subscription = observable
            .subscribe(
                { customerData: CustomerData -> notifyCustomerData(customerData, callback) },
                { throwable: Throwable -> handleError(throwable, callback) }
            )
    }

    private fun notifyCustomerData(customerData: CustomerData, callback: ClubCustomerUpdateUseCase.ClubCustomerUpdateCallback) {
        callback.onCustomerUpdated(customerData)
    }
}
