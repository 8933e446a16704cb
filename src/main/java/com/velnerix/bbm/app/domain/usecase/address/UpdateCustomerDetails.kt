/*
 * Updates the customer's record by first taking a token from deleteToken and passing it, with the
 * new CustomerData, to the repository's updateCustomer. The updated CustomerData reaches
 * onAddressUpdated on the mainThread scheduler. Errors go to notifyError, which follows the same
 * split as UpdateCustomerDataUseCase. An HTTP 400 whose body parses to INVALID_COUNTRY_CODE
 * becomes onFailure, and other errors become onNetworkError or onError.
 */
package com.velnerix.bbm.app.domain.usecase.address

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.MobileDialCodeErrorCode
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.CustomerRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.app.utils.parseExpectErrorCode
import com.velnerix.bbm.extension.isNetworkError
import java.net.HttpURLConnection

/**
 * Updates the customer's details using the token from the token repository.
 */
class UpdateCustomerDetails(
    private val atgApiRepository: CustomerRepository,
    private val tokenDetailsRepository: TokenSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(),
    AddressUpdateUseCase {

    private fun notifyUpdated(
        addressData: CustomerData,
        callback: AddressUpdateUseCase.AddressUpdateListener
    ) {
        callback.onAddressUpdated(addressData)
    }

    private fun notifyError(
        e1: Throwable,
        callback: AddressUpdateUseCase.AddressUpdateListener?
    ) {
        callback?.let {
            val expectedErrorCode = MobileDialCodeErrorCode.INVALID_COUNTRY_CODE
            // All four conditions must hold. A 400 with a null response, a different parsed code,
            // or an error that is not a RetrofitException falls through to the network-or-other
            // split below.
            if (e1 is RetrofitException &&
                e1.kind == RetrofitException.ErrorKind.HTTP &&
                e1.response?.code() == HttpURLConnection.HTTP_BAD_REQUEST &&
                e1.parseExpectErrorCode(MobileDialCodeErrorCode::class.java) == expectedErrorCode
            ) {
                (it as AddressUpdateUseCase.AddressUpdateCompleteListener)
                    .onFailure()
            } else {
                if (e1.isNetworkError()) {
                    it.onNetworkError()
                } else {
                    it.onError()
                }
            }
        }
    }

    override fun updateAddress(
        customerData: CustomerData,
        callback: AddressUpdateUseCase.AddressUpdateListener
    ) {

        // Unsubscribes any earlier update, so that only this call's result reaches the listener.
        this.subscription.unsubscribe()

        // Each value from deleteToken serves as the token for one updateCustomer call, and that
        // call's result feeds the subscriber.
        val observable = tokenDetailsRepository.deleteToken()
            .flatMap { atgApiRepository.updateCustomer(it, customerData) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())

        this.subscription = observable.subscribe(
            { notifyUpdated(it, callback) },
            { notifyError(it, callback) }
        )
    }
}
