/*
 * Looks up email information for a username through the repository's email-existence call,
 * subscribing on the io scheduler and reporting on the main-thread scheduler. The emitted value
 * goes to onEmailInfo. Errors are split by RetrofitException kind, and HTTP errors are read into a
 * CustomerError when the parser returns one. The subscription is assigned to the inherited field
 * after subscribe returns.
 */
package com.velnerix.bbm.app.domain.usecase.customer

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.customer.CustomerError
import com.velnerix.bbm.app.repository.CustomerDataRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser

/**
 * Use case to fetch a customer's email info.
 */
class CustomerEmailUseCase2(
    private val gciApiRepository: CustomerDataRepository,
    private val schedulerProvider: SchedulerProvider
): BasePresenter(), CustomerEmailUseCase {
    override fun fetchEmailInfo(username: String, callback: CustomerEmailUseCase.CustomerEmailInfoCallback) {
        val subscription = gciApiRepository.checkEmailExistence(username)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                callback.onEmailInfo(it)
            }) {
                handleRetrofitError(it, callback)
            }
        this.subscription = subscription
    }

    private fun handleRetrofitError(it: Throwable?, callback: CustomerEmailUseCase.CustomerEmailInfoCallback) {
        val retrofitException = it as RetrofitException
        // NETWORK and HTTP get their own handling, and every other kind ends in onError.
        when (retrofitException.kind) {
            RetrofitException.ErrorKind.NETWORK -> callback.onNetworkError()
            RetrofitException.ErrorKind.HTTP -> {
                val errorCode = ErrorResponseParser.getAtgErrorCode(retrofitException, CustomerError::class.java)
                // A null parse result sends the caller to onError instead of onEmailError, so
                // onEmailError never receives null.
                if(errorCode != null) callback.onEmailError(errorCode) else callback.onError()
            }
            else -> callback.onError()
        }
    }
}
