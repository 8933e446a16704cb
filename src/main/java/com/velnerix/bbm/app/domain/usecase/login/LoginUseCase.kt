/*
 * Authenticates a user and stores the access token, refresh token and expiry. It does this either
 * asynchronously, with callbacks on the main thread, or synchronously by blocking the caller.
 * Async errors are classified in order: a parsed GCI error code, then HTTP 401, then network
 * errors, then a general login error. The callback may be null, in which case tokens are still
 * stored but nothing is reported.
 */
package com.velnerix.bbm.app.domain.usecase.login

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.extension.hasHttpCode
import com.velnerix.bbm.extension.isNetworkError
import app.storage.PreferencesManager
import app.dispatchers.SchedulerProvider

class LoginUseCase(
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), AuthUseCase {

    override fun authenticate(
        username: String,
        password: String,
        callback: AuthUseCase.Callback?
    ) {
        // Cancels any earlier authenticate call so its result is not delivered.
        subscription.unsubscribe()

        authRepository.authenticate(username, password, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ result ->
                storeAuthResult(result, callback)
            }, { throwable ->
                handleError(throwable, callback)
            }).apply { subscription = this }
    }

    override fun authenticateSync(username: String, password: String): AuthResult? {
        // Blocks until the first result arrives; an empty stream yields null and stores nothing,
        // while an error is thrown to the caller.
        return authRepository.authenticate(username, password, null).toBlocking().firstOrDefault(null)?.also { result ->
            preferencesManager.storeRegisteredTokens(
                authToken = result.accessToken,
                refreshToken = result.refreshToken,
                expiresInSeconds = result.expiresIn
            )
        }
    }

    private fun handleError(throwable: Throwable, callback: AuthUseCase.Callback?) {
        if (callback != null) {
            (throwable as? RetrofitException)?.let { exception ->

                val gciErrorCode =
                    ErrorResponseParser.getAtgErrorCode(exception, GciLoginErrorCode::class.java)

                dispatchLoginError(callback, gciErrorCode, throwable, callback)
            }
        }
    }

    private fun storeAuthResult(result: AuthResult, callback: AuthUseCase.Callback?) {
        // onLoginSuccess fires only after the tokens are stored, and always with 0.
        preferencesManager.storeRegisteredTokens(result.accessToken, result.refreshToken, result.expiresIn).apply {
            callback?.onLoginSuccess(0)
        }
    }

    private fun dispatchLoginError(
        callback: AuthUseCase.Callback,
        gciErrorCode: GciLoginErrorCode?,
        throwable: Throwable,
        callback1: AuthUseCase.Callback
    ) {
        // A GCI error code takes precedence over the HTTP status, so a 401 that carries a parsed
        // code goes to onGciError rather than onUnauthorized.
        if (gciErrorCode != null) {
            callback.onGciError(gciErrorCode)
        } else if (throwable.hasHttpCode(401)) {
            callback.onUnauthorized()
        } else if (throwable.isNetworkError()) {
            callback.onLoginNetworkError()
        } else {
            callback1.onLoginError()
        }
    }
}
