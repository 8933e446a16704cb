/*
 * Fetches mobile information for an email address from the repository and reports it to a
 * callback, running the request on io and delivering on the main-thread scheduler. Success and
 * failure each pass through a private helper. notifyCallback forwards the info to onMobileInfo.
 * onSubscribeError delegates to handleRetrofitError, which maps the failure kind to
 * onNetworkError, to onMobileExistenceError with a parsed CustomerMobileExistenceErrorCode, or to
 * onError.
 */
package com.velnerix.bbm.app.domain.usecase.customer

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.customer.CustomerMobileExistenceErrorCode
import com.velnerix.bbm.app.repository.CustomerDataRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser

/**
 * Use case to check whether a customer's mobile exists.
 */
class CustomerMobileUseCase2(
    private val gciApiRepository: CustomerDataRepository,
    private val schedulerProvider: SchedulerProvider
): BasePresenter(), CustomerMobileUseCase {
    override fun checkMobileExistence(email: String, callback: CustomerMobileUseCase.CustomerMobileCallback) {
        val subscription = gciApiRepository.fetchMobileInfo(email)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                notifyCallback(it, callback)
            }) {
                onSubscribeError(it, callback)
            }
        // Stored on the inherited field after subscribe, so a later call replaces this reference.
        this.subscription = subscription
    }

    private fun onSubscribeError(it: Throwable?, callback: CustomerMobileUseCase.CustomerMobileCallback) {
        handleRetrofitError(it, callback)
    }

    private fun handleRetrofitError(it: Throwable?, callback: CustomerMobileUseCase.CustomerMobileCallback) {
        val retrofitException = it as RetrofitException
        when (retrofitException.kind) {
            RetrofitException.ErrorKind.NETWORK -> callback.onNetworkError()
            RetrofitException.ErrorKind.HTTP -> {
                val errorCode = ErrorResponseParser.getAtgErrorCode(retrofitException, CustomerMobileExistenceErrorCode::class.java)
                // Without a parsed CustomerMobileExistenceErrorCode, an HTTP failure is reported
                // as a generic error.
                if(errorCode != null) callback.onMobileExistenceError(errorCode) else callback.onError()
            }
            else -> callback.onError()
        }
    }

    /**
     * The parameter type fixes the success value to CustomerMobileInfo, which the subscribe lambda
     * passes through unchanged.
     */
    private fun notifyCallback(customerMobileInfo: CustomerMobileInfo, callback: CustomerMobileUseCase.CustomerMobileCallback) {
        callback.onMobileInfo(customerMobileInfo)
    }
}
