/*
 * Logs a user in, stores the returned tokens, then merges a basket saved under the origin basket
 * and profile ids, and reports either a numeric merge result or a classified error on the main
 * thread. The merge step is chained after token storage by flatMap, and mergeTransformer turns
 * HTTP failures during merging into a result rather than an error. Each login call cancels the
 * previous one through the shared subscription.
 */
package com.velnerix.bbm.app.domain.usecase.login

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.extension.isHttpError
import com.velnerix.bbm.extension.isNetworkError
import app.storage.PreferencesManager
import rx.Observable
import app.dispatchers.SchedulerProvider

class LoginAndMergeBasketUseCase(
    private val authRepository: AuthRepository,
    private val tokenDetailsRepository: TokenSource,
    private val atgApiRepository: BasketRepository,
    private val preferencesManager: PreferencesManager,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(),
    LoginUseCase2 {

    override fun login(username: String, password: String, callback: LoginUseCase2.Callback2) {
        // Cancels a login still in flight so its callbacks no longer arrive.
        subscription.unsubscribe()

        // The origin ids are read when the auth result arrives, after doOnNext has already stored
        // the tokens.
        loginAndStoreTokens(username, password).flatMap {
            mergeBasket(
                originBasketId = preferencesManager.getOriginBasketId(),
                originProfileId = preferencesManager.getOriginProfileId()
            )
        }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ mergeResult ->
                callback.onLoginSuccess(mergeResult as Int)
            }, { exception ->
                notifyLoginError(exception, callback)
            }).apply { subscription = this }
    }

    private fun loginAndStoreTokens(username: String, password: String) =
        authRepository.authenticate(username, password, null).doOnNext { result ->
            preferencesManager.storeRegisteredTokens(
                authToken = result.accessToken,
                refreshToken = result.refreshToken,
                expiresInSeconds = result.expiresIn
            )
        }

    private val mergeTransformer = Observable.Transformer<Int, Int> {
        // An HTTP error while merging is reported as result 2
        it.onErrorResumeNext { t: Throwable -> if (t.isHttpError()) Observable.just(2) else Observable.error(t) }
    }

    /**
     * Only a RetrofitException is classified; a parsed GCI error code is reported first, otherwise
     * network errors are told apart from other errors.
     */
    private fun notifyLoginError(throwable: Throwable, callback: LoginUseCase2.Callback2) {
        (throwable as? RetrofitException)?.let { exception ->
            val gciErrorCode =
                ErrorResponseParser.getAtgErrorCode(exception, GciLoginErrorCode::class.java)
            gciErrorCode?.let { errCode ->
                callback.onGciError(errCode)
            } ?: run {
                if (throwable.isNetworkError()) {
                    callback.onFailure()
                } else {
                    callback.onUnexpectedError()
                }
            }
        }
    }

    private fun mergeBasket(
        originBasketId: String,
        originProfileId: String
    ) = if (originBasketId.isEmpty() || originProfileId.isEmpty()) {
        // If either id is empty there is nothing to merge, so 0 is emitted without a network call
        // and the stored ids are left alone.
        Observable.just(0)
    } else tokenDetailsRepository.refreshToken.flatMap {
                // Checkout runs with the value emitted by refreshToken as its token argument.
                atgApiRepository.checkout(originProfileId, originBasketId, it as String)
            }.map {
                // Results passed to onLoginSuccess are 0 for nothing to merge, 2 for an HTTP error
                // while merging, and 1 from here.
                1
            }.compose(mergeTransformer).doOnNext {
                // This runs for results 1 and 2 alike, so the origin ids are cleared after a
                // successful or HTTP-failed merge, while non-HTTP errors skip it and keep them.
                preferencesManager.clearOriginBasketId()
                preferencesManager.clearOriginProfileId()
            }
}
