/*
 * Sends the token and new password through the repository's removePromotion call on the io
 * scheduler and delivers the outcome on the main thread through the caller's Callback. A single
 * subscription field holds the pending request. Starting a new submission or calling execute
 * unsubscribes it, and after that its callback no longer fires. Failures are sorted into network
 * errors, coded 400 errors and all other server errors.
 */
package bbm.forgottenpassword.submitpassword.domain

import com.velnerix.bbm.app.net.error.RetrofitException
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.BasketRepository as CustomerService
import com.velnerix.bbm.app.util.ApiErrorParser
import com.velnerix.bbm.util.isRetrofitHttpErrorWithStatusCode
import com.velnerix.bbm.util.isRetrofitNetworkError
import rx.subscriptions.Subscriptions

class SubmitNewPasswordUseCaseImpl(
        private val atgApiRepository: CustomerService,
        private val schedulerProvider: SchedulerProvider
) : SubmitNewPasswordUseCase {

    private var subscription = Subscriptions.empty()

    override fun submitNewPassword(token: String, newPassword: String, callback: SubmitNewPasswordUseCase.Callback) {
        // Cancels any earlier request first, so after repeated taps only the newest request can
        // reach the callback.
        subscription.unsubscribe()
        subscription = atgApiRepository.removePromotion(token, newPassword)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    callback.onSuccess()
                }, { e ->
                    handleError(e, callback)
                })
    }

    override fun execute() {
        subscription.unsubscribe()
    }

    private fun handleError(e: Throwable, callback: SubmitNewPasswordUseCase.Callback) {
        when {
            isRetrofitNetworkError(e) -> callback.onNetworkError()
            // A 400 response whose parsed code matches a SubmitNewPasswordErrorCode, such as
            // CUSTOMER_SECRET_LINK_EXPIRED, goes to onError. A 400 with no recognised code is
            // reported as a server error.
            isRetrofitHttpErrorWithStatusCode(e, 400) -> {
                val errorCode = ApiErrorParser.getErrorCodeFromThrowable(e as RetrofitException, SubmitNewPasswordErrorCode::class.java)

                if (errorCode == null) {
                    callback.onServerError()
                } else {
                    callback.onError(errorCode)
                }
            }
            else -> callback.onServerError()
        }
    }
}
