/*
 * Activates a customer account through the repository, running the request on the io scheduler and
 * reporting back on the main-thread scheduler. A successful result is handed straight to
 * onActivationSuccess. Failures are sorted by RetrofitException kind into a network error, an
 * activation error code read from the response, or a generic error. Each call assigns its
 * subscription to the inherited field, replacing any earlier reference.
 */
package com.velnerix.bbm.app.domain.usecase.customer

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.customer.ActivateAccountErrorCode
import com.velnerix.bbm.app.repository.CustomerDataRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser

/**
 * Use case to perform activation.
 */
class ActivateAccountUseCase(
    private val gciApiRepository: CustomerDataRepository,
    private val schedulerProvider: SchedulerProvider
): BasePresenter(), CustomerActivationUseCase {
    override fun activateAccount(username: String, password: String, secret: String, callback: CustomerActivationUseCase.CustomerActivationCallback) {
        val subscription = gciApiRepository.activateAccount(username, password, secret)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                callback.onActivationSuccess(it)
            }) {
                handleRetrofitError(it, callback)
            }
        // Only the latest request's subscription is kept here, because a second call overwrites
        // the first one's reference.
        this.subscription = subscription
    }

    private fun handleRetrofitError(it: Throwable?, callback: CustomerActivationUseCase.CustomerActivationCallback) {
        val retrofitException = it as RetrofitException
        when (retrofitException.kind) {
            RetrofitException.ErrorKind.NETWORK -> callback.onNetworkError()
            RetrofitException.ErrorKind.HTTP -> {
                val errorCode = ErrorResponseParser.getAtgErrorCode(retrofitException, ActivateAccountErrorCode::class.java)
                // An HTTP failure whose body yields no ActivateAccountErrorCode falls back to the
                // generic onError rather than onActivationError.
                if(errorCode != null) callback.onActivationError(errorCode) else callback.onError()
            }
            else -> callback.onError()
        }
    }
}
