/*
 * Implements SubmitPasswordPresenter by sending a token and new password through removePromotion
 * on the IO scheduler and reporting the outcome to a SubmitPasswordView on the main thread. In a
 * guest session it first authenticates with ANON credentials and stores the returned tokens, and
 * only then makes the password request. handleError sorts failures into network errors, parsed 400
 * errors and generic errors. The inherited subscription holds the request in flight, and each new
 * call unsubscribes the previous one.
 */
package bbm.forgottenpassword.submitpassword.domain

import app.async.cancel.BasePresenter
import bbm.forgottenpassword.submitpassword.domain.SubmitPasswordPresenter.SubmitPasswordView
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.extension.hasHttpCode
import com.velnerix.bbm.extension.isNetworkError
import app.storage.PreferencesManager
import rx.Completable
import app.dispatchers.SchedulerProvider
import java.net.HttpURLConnection

class ResetPasswordUseCase(
    private val authRepository: AuthRepository,
    private val atgApiRepository: BasketRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: PreferencesManager
) : BasePresenter(),
    SubmitPasswordPresenter {

    /**
     * Tokens are stored for each emitted auth response, and toCompletable drops the value so only
     * completion or an error is passed on.
     */
    private fun authenticateAnonymously(): Completable =
        authRepository
            .authenticate("ANON", "ANON", null)
            .doOnNext {
                preferencesManager.storeUnregisteredTokens(
                    authToken = it.accessToken,
                    refreshToken = it.refreshToken,
                    expiresInSeconds = it.expiresIn
                )
            }
            .toCompletable()

    // An anonymous session first obtains fresh anonymous tokens before submitting
    private fun submitResetRequest(token: String, newPassword: String): Completable =
        if (preferencesManager.isGuestSession) {
            // defer delays building the request until anonymous authentication has completed and
            // its tokens are stored; if authentication fails, the request is never made and the
            // error goes to handleError.
            authenticateAnonymously().andThen(
                Completable.defer { atgApiRepository.removePromotion(token, newPassword) }
            )
        } else {
            atgApiRepository.removePromotion(token, newPassword)
        }

    private fun handleError(e: Throwable, callback: SubmitPasswordView) {
        // Network errors go to onNetworkError. A 400 is parsed into a
        // SubmitPasswordError, and onError is used when no code parses.
        when {
            e.isNetworkError() -> callback.onNetworkError()
            e.hasHttpCode(HttpURLConnection.HTTP_BAD_REQUEST) -> {
                ErrorResponseParser.getErrorCodeFromThrowable<SubmitPasswordError>(
                    e as RetrofitException,
                    SubmitPasswordError::class.java
                )?.run(callback::showError)
                    ?: callback.onError()
            }
            else -> callback.onError()
        }
    }

    override fun submitPassword(
        token: String,
        newPassword: String,
        callback: SubmitPasswordView
    ) {
        // This cancels any earlier request, so its callbacks no longer reach the view once a new
        // submission starts.
        subscription.unsubscribe()
        submitResetRequest(token, newPassword)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { callback.showSuccess() },
                { handleError(it, callback) }
            )
            .let { subscription = it }
    }
}
