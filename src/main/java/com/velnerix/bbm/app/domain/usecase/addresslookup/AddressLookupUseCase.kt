/*
 * Looks up the details of one address: fetchAddressDetails calls addressLookupRepository.login
 * with the country, address and session key on the io scheduler and reports on the main-thread
 * scheduler. A result goes to onDetailsLoaded, and an error goes through handleLookupError to
 * notifyLookupFailure. Only one request is tracked, in getAddressDetailsSubscription, which each
 * new call and cancel() unsubscribe.
 */
package com.velnerix.bbm.app.domain.usecase.addresslookup

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.repository.LoginRepository
import com.velnerix.bbm.extension.isNetworkError
import rx.Subscription
import rx.subscriptions.Subscriptions

class AddressLookupUseCase(
    private val addressLookupRepository: LoginRepository,
    private val schedulerProvider: SchedulerProvider
) : AddressDetailsUseCase {

    /**
     * Starts already unsubscribed, so the first unsubscribe() in fetchAddressDetails or cancel()
     * has no effect.
     */
    private var getAddressDetailsSubscription: Subscription = Subscriptions.unsubscribed()

    private fun handleLookupError(callback: AddressDetailsUseCase.AddressDetailsCallback, error: Throwable) {
        notifyLookupFailure(error, callback)
    }

    private fun notifyDetails(details: AddressDetails, callback: AddressDetailsUseCase.AddressDetailsCallback) =
        callback.onDetailsLoaded(details)



    /**
     * A null listener gets nothing. When isNetworkError() is true the callback is
     * onDetailsNotFound(), and for every other error it is onDetailsError().
     */
    private fun notifyLookupFailure(error: Throwable, errorListener: AddressDetailsUseCase.AddressDetailsCallback?) =
        errorListener?.run {
            if (error.isNetworkError()) {
                onDetailsNotFound()
            } else onDetailsError()
        }

    override fun fetchAddressDetails(
        country: String,
        address: String,
        sessionKey: String,
        callback: AddressDetailsUseCase.AddressDetailsCallback
    ) {
        getAddressDetailsSubscription.unsubscribe()
        getAddressDetailsSubscription = addressLookupRepository.login(country, address, sessionKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                notifyDetails(it, callback)
            }, {
                handleLookupError(callback, it)
            })
    }

    override fun cancel() = getAddressDetailsSubscription.unsubscribe()
}
