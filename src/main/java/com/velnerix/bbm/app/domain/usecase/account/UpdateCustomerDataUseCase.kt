/*
 * Saves customer data through a CustomerDataSource and reports the outcome to an optional
 * listener. updateCustomer runs the save on the io scheduler and delivers on the mainThread
 * scheduler. Errors go to handleUpdateError, which sets an HTTP 400 carrying INVALID_COUNTRY_CODE
 * apart from network errors and all other failures. A null listener means both the result and any
 * error are dropped.
 */
package com.velnerix.bbm.app.domain.usecase.account

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.MobileDialCodeErrorCode
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.CustomerDataSource
import com.velnerix.bbm.app.utils.parseExpectErrorCode
import com.velnerix.bbm.extension.isNetworkError
import java.net.HttpURLConnection

/**
 * UpdateCustomerDataUseCase is used to save an existing app user's account data.
 *
 * @see CustomerDataSource
 */
class UpdateCustomerDataUseCase(
    private val accountRepository: CustomerDataSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(),
    CustomerUpdateUseCase {

    private fun handleUpdateError(
        e: Throwable,
        callback: CustomerUpdateUseCase.CustomerUpdateListener?
    ) {
        callback?.let {
            // Example: a RetrofitException of kind HTTP with code 400 whose body parses to
            // INVALID_COUNTRY_CODE takes the first branch. The same 400 with another parsed code,
            // or with a null response, takes the second branch.
            val expectedErrorCode = MobileDialCodeErrorCode.INVALID_COUNTRY_CODE
            // Only an HTTP 400 whose body parses to INVALID_COUNTRY_CODE counts as a failure. A
            // listener that is not a CustomerUpdateCompleteListener gets onError instead.
            if (e is RetrofitException &&
                e.kind == RetrofitException.ErrorKind.HTTP &&
                e.response?.code() == HttpURLConnection.HTTP_BAD_REQUEST &&
                e.parseExpectErrorCode(MobileDialCodeErrorCode::class.java) == expectedErrorCode
            ) {
                // The safe cast still lets a plain CustomerUpdateListener hear about the failure.
                val completeListener = it as? CustomerUpdateUseCase.CustomerUpdateCompleteListener
                if (completeListener != null) {
                    completeListener.onFailure()
                } else {
                    it.onError()
                }
            } else {
                // Reached by every non-matching error, including throwables that are not
                // RetrofitException. The isNetworkError extension chooses between the two
                // callbacks.
                if (e.isNetworkError()) {
                    it.onNetworkError()
                } else {
                    it.onError()
                }
            }
        }
    }

    override fun updateCustomer(
        customerData: CustomerData,
        callback: CustomerUpdateUseCase.CustomerUpdateListener?
    ) {
        // Unsubscribes the previous save so that only the latest call's result is delivered.
        this.subscription.unsubscribe()

        val observable = accountRepository.saveCustomerData(customerData)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())

        this.subscription = observable.subscribe(
            { accountData -> callback?.onCustomerUpdated(accountData) },
            { e -> handleUpdateError(e, callback) }
        )
    }
}
