/*
 * Requests a password reset for an email and first gets anonymous tokens when the preferences hold
 * no auth token. Whichever observable is chosen runs on the io scheduler and reports on the
 * main-thread scheduler. On success the email is stored as the reset email before onSuccess is
 * called, and errors go to handleError.
 */
package com.velnerix.bbm.app.domain.usecase.password

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.BasketRepository
import app.storage.PreferencesManager
import rx.Observable

class ForgotPasswordUseCase2(private val atgApiRepository: BasketRepository,
                             private val authRepository: AuthRepository,
                             private val schedulerProvider: SchedulerProvider,
                             private val preferencesManager: PreferencesManager) :
        BasePresenter(), ForgotPasswordUseCase {

    override fun requestPasswordReset(email: String, callback: ForgotPasswordUseCase.ForgotPasswordCallback) {
        // Drops any earlier request so only the latest reset call can reach the callback.
        subscription.unsubscribe()

        val observable =
                if (preferencesManager.hasAuthToken())
                    requestPasswordReset(email)
                else
                    authenticateAnonymously(email)

        subscription = observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    saveEmailAndNotify(email, callback)
                }, { throwable ->
                    handleError(throwable, callback)
                })
    }

    private fun authenticateAnonymously(email: String): Observable<Unit> {
        // Passes "ANON" as both credentials with null. The returned tokens are stored as
        // unregistered in doOnNext before concatMap starts the reset, so the reset request is sent
        // only after the tokens are saved.
        return authRepository.authenticate("ANON", "ANON", null).doOnNext { authResponse ->
            preferencesManager.storeUnregisteredTokens(authResponse.accessToken,
                    authResponse.refreshToken,
                    authResponse.expiresIn)
        }.concatMap { requestPasswordReset(email) }
    }

    private fun requestPasswordReset(email: String): Observable<Unit> {
        // Emits a single Unit after refreshBasket completes, so both branches have the
        // Observable<Unit> type and the success handler runs once.
        return atgApiRepository.refreshBasket(email).andThen(Observable.just(Unit));
    }

    private fun saveEmailAndNotify(email: String, callback: ForgotPasswordUseCase.ForgotPasswordCallback) {
        preferencesManager.setResetPasswordEmail(email)
        callback.onSuccess()
    }
}
