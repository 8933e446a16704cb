/*
 * Runs a password change through the repository's updateQuantity call on the io scheduler,
 * delivers the result on the main-thread scheduler and turns each failure into a callback call. A
 * single subscription field holds the running request, and both cancel and every new
 * changePassword call unsubscribe it first, so at most one request per instance can still report
 * back. Failures fall into three groups: network errors, 400 responses parsed into a
 * PasswordChangeError value, and everything else, which gets the plain onError.
 */
package com.velnerix.bbm.app.domain.usecase.password

import com.velnerix.bbm.app.net.error.RetrofitException
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.extension.hasHttpCode
import com.velnerix.bbm.extension.isNetworkError
import rx.subscriptions.Subscriptions

class ChangePasswordUseCase2(private val atgApiRepository: BasketRepository,
                             private val schedulerProvider: SchedulerProvider) : ChangePasswordUseCase {

    /**
     * Starts as an already unsubscribed subscription, so cancel or a first changePassword call can
     * unsubscribe it without a null check.
     */
    private var subscription = Subscriptions.unsubscribed()

    override fun cancel() {
        subscription.unsubscribe()
    }

    override fun changePassword(
        oldPassword: String,
        newPassword: String,
        callback: ChangePasswordUseCase.ChangePasswordCallback
    ) {
        subscription.unsubscribe()
        subscription = atgApiRepository.updateQuantity(oldPassword, newPassword)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                        {
                            callback.onSuccess()
                        },
                        { throwable ->
                            handleError(throwable, callback)
                        }
                )
    }

    private fun handleError(received: Throwable, callback: ChangePasswordUseCase.ChangePasswordCallback) {

        if (received.isNetworkError()) {
            callback.onNetworkError()
        } else {
            // Only a 400 response is parsed for a specific reason; any other HTTP code or failure
            // type goes straight to the plain onError.
            if (received.hasHttpCode(400)) {

                val matchingErrorEnum = ErrorResponseParser.getErrorCodeFromThrowable<PasswordChangeError>(
                         received as RetrofitException, PasswordChangeError::class.java)

                // A 400 body with no matching PasswordChangeError value falls back to onError with
                // no argument.
                if (matchingErrorEnum == null) {
                    callback.onError()
                } else {
                    callback.onError(matchingErrorEnum)
                }

            } else {
                callback.onError()
            }
        }


    }
}
