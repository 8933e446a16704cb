/*
 * Saves a customer's address: the token emitted by tokenDetailsRepository.deleteToken() is
 * flat-mapped into atgApiRepository.updateAddress with a copy of the customer data. The work runs
 * on the io scheduler and results arrive on the main-thread scheduler. Success goes to
 * onStoreAddressSaved, and errors pass through handleUpdateError to notifyUpdateError, which picks
 * one listener method by error kind.
 */
package com.velnerix.bbm.app.domain.usecase.address

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.MobileDialCodeErrorCode
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.CustomerRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.extension.isNetworkError

class AddressUpdateUseCase2(
    private val atgApiRepository: CustomerRepository,
    private val tokenDetailsRepository: TokenSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), StoreAddressUseCase {

    override fun saveStoreAddress(customerData: CustomerData, addressId : String, callback: StoreAddressUseCase.StoreAddressListener) {
        // The copy carries the addressId argument, so updateAddress gets that id even if
        // customerData held another one.
        val data: CustomerData = customerData.copy(addressId = addressId)
        // Drops any save still in flight, so only the latest call can reach a listener.
        subscription.unsubscribe()
        val observable =
            tokenDetailsRepository.deleteToken().flatMap { token ->
                atgApiRepository.updateAddress(
                    token,
                    addressId,
                    data
                )
            }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())

        // The trailing lambda is the error handler, and the kept Subscription lets the next call
        // cancel this one.
        subscription = (observable.subscribe({ callback.onStoreAddressSaved(it) }) {
            handleUpdateError(
                callback,
                it
            )
        })
    }

    private fun handleUpdateError(callback: StoreAddressUseCase.StoreAddressListener, error: Throwable) {
        notifyUpdateError(error, callback)
    }

    /**
     * A null listener gets no call. The dial-code test runs first: an HTTP 400 whose parsed code
     * is INVALID_COUNTRY_CODE calls onFailure() on a StoreAddressCompleteListener and onError() on
     * any other listener, while a 500 that is not a network error also ends in onError().
     */
    @Suppress("ThrowableResultIgnored")
    private fun notifyUpdateError(error: Throwable, errorListener: StoreAddressUseCase.StoreAddressListener?) = errorListener?.run {
        // A bad request caused by an invalid dial code is reported on its own
        if (error is RetrofitException && error.kind == RetrofitException.ErrorKind.HTTP && error.response?.code() == 400
            && ErrorResponseParser.getErrorCodeFromThrowable(error, MobileDialCodeErrorCode::class.java) == MobileDialCodeErrorCode.INVALID_COUNTRY_CODE
        ) {
            (this as? StoreAddressUseCase.StoreAddressCompleteListener)?.onFailure() ?: onError()
        } else if (error.isNetworkError()) {
            onNetworkError()
        } else onError()
    }
}
