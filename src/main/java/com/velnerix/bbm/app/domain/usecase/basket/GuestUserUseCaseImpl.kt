/*
 * Signs a customer in as a guest with the given email, stores the tokens that come back, then
 * submits their marketing choices, and reports the result to a PelvaZaCallback on the main thread.
 * If any step fails with an expired source token, the retry predicate refreshes the tokens
 * synchronously and re-runs the whole chain, from guest login onwards. The retryLimitReached field
 * records what that refresh loop decided. The error classifiers read it afterwards to choose
 * between onChannelsEmpty, the login error codes and the inherited generic handler.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode
import com.velnerix.bbm.app.net.model.login.GciSourceTokenErrorCode
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.CustomerRepository
import app.storage.PreferencesManager
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.app.utils.parseAtgErrorCode
import com.velnerix.bbm.extension.isNotNull
import logging.Logger2
import rx.Completable
import rx.Observable

internal class GuestUserUseCaseImpl(private val atgApiRepository: CustomerRepository,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager,
    private val marketingMapper: MarketingChannelMapper,
    private val schedulerProvider: SchedulerProvider) : PelvaZaUseCase, BasePresenter() {

    /**
     * Three states: null means no refresh has failed or hit the limit during this fetch, true
     * means retrying gave up (limit passed, or refresh failed with 401 or 500), false means a
     * refresh failed with some other status.
     */
    private var retryLimitReached: Boolean? = null

    override fun fetchPelvaZa(email: String, pelvaZaInfo: PelvaZaInfo?,
                                        callback: PelvaZaUseCase.PelvaZaCallback) {
        // Reset per call so a previous fetch's retry outcome cannot steer how this call's errors
        // are classified.
        retryLimitReached = null
        // Unsubscribing the earlier chain stops its callbacks, so only the latest call reports
        // back.
        subscription.unsubscribe()
        subscription = loginAsGuest(email)
                .flatMap { registerMarketing(email, pelvaZaInfo).andThen(Observable.just(Unit)) }
                .retry { i, throwable ->
                    if (isSourceTokenError(throwable, GciSourceTokenErrorCode.SOURCE_TOKEN_EXPIRED)) {
                        // Only SOURCE_TOKEN_EXPIRED triggers a refresh here; the other source
                        // token codes fail straight through to handleGuestError.
                        retryGuestLogin(i)
                    } else false
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    {
                        // Runs only after both guest login and marketing registration succeed,
                        // because the Completable is chained with andThen.
                        callback.onChannelSelected(email)
                    },
                    { handleGuestError(it, callback) }
                )
    }

    private fun registerMarketing(email: String, marketingInfo: PelvaZaInfo?): Completable {
        // With no marketing info the repository receives null submissions rather than skipping the
        // call.
        return atgApiRepository.updateAddresses(email, marketingInfo?.let { marketingMapper.toSubmissions(it) })
    }

    private fun loginAsGuest(email: String): Observable<AuthResult> {
        // Tokens are stored on each emission, so they are already saved before the marketing
        // registration in the flatMap runs.
        return authRepository
            .authenticate(email, "GUEST", preferencesManager.appInstallationUniqueId)
            .doOnNext { authResult ->
                preferencesManager.storeUnregisteredTokens(
                    authResult.accessToken, authResult.refreshToken, authResult.expiresIn)
            }
    }

    private fun handleGuestError(t: Throwable, callback: PelvaZaUseCase.PelvaZaCallback) {
        Logger2.e(t, "Failed to create guest customer")
        // For example, a 400 SOURCE_TOKEN_INVALID on the first attempt leaves the flag null and
        // counts as unrecoverable, so the user gets onChannelsEmpty instead of a login error.
        if (isUnrecoverableSourceTokenError(t) || isConvertToGuestError(t)) {
            callback.onChannelsEmpty()
        } else {
            handleLoginError(t, callback)
        }
    }

    // True when the retry loop gave up, or a source token error occurred before any retry result
    private fun isUnrecoverableSourceTokenError(t: Throwable): Boolean {
        // && binds tighter than ||, so this reads (null and source token error) or true; a source
        // token error after a refresh set the flag to false is not counted here.
        return retryLimitReached == null && isSourceTokenError(t) || retryLimitReached == true
    }

    private fun isSourceTokenError(t: Throwable): Boolean {
        return isSourceTokenError(t, GciSourceTokenErrorCode.SOURCE_TOKEN_EXPIRED) ||
            isSourceTokenError(t, GciSourceTokenErrorCode.SOURCE_TOKEN_REQUIRED) ||
            isSourceTokenError(t, GciSourceTokenErrorCode.SOURCE_TOKEN_USER_TYPE_INVALID) ||
            isSourceTokenError(t, GciSourceTokenErrorCode.SOURCE_TOKEN_INVALID)
    }

    private fun isSourceTokenError(t: Throwable, code: GciSourceTokenErrorCode): Boolean {
        // Source token codes are only looked for in HTTP 400 responses.
        return isHttpErrorCode(t, 400) && ErrorResponseParser.getErrorCodeFromThrowable(t, GciSourceTokenErrorCode::class.java) == code
    }

    private fun isConvertToGuestError(t: Throwable): Boolean {
        // Matches any 4xx status (400 to 499) from a URL containing convertToGuest, but only while
        // no retry outcome has been recorded.
        return retryLimitReached == null && isHttpErrorForUrl(t, "convertToGuest")
    }

    private fun isHttpErrorForUrl(t: Throwable, url: String): Boolean {
        // The cast is reached only after isHttpErrorCode has confirmed a RetrofitException,
        // because && short-circuits.
        return isHttpErrorCode(t, 400, 500) && (t as RetrofitException).url.contains(url)
    }

    // Checks for an HTTP error whose status code lies in [from, to)
    private fun isHttpErrorCode(t: Throwable, from: Int, to: Int = from + 1): Boolean {
        if (t is RetrofitException && t.kind == RetrofitException.ErrorKind.HTTP) {
            // For example, from 400 and to 500 covers 400 to 499, while the default to makes a
            // single-code check such as 401 until 402. A missing response gives null, which is
            // never in the range.
            val range = from until to
            return t.response?.code() in range
        }
        return false
    }

    private fun handleLoginError(t: Throwable, callback: PelvaZaUseCase.PelvaZaCallback) {
        // Any throwable that is not a Retrofit error goes straight to the generic error handling.
        val throwable = t as? RetrofitException ?: run {
            super.handleError(t, callback)
            return
        }
        // Only Retrofit errors reach this point, and their ATG error code selects the callback.
        when (throwable.parseAtgErrorCode(GciLoginErrorCode::class.java)) {
            GciLoginErrorCode.ACTIVATED_CUSTOMER_ALREADY_EXISTS -> callback.onChannelsLoaded()
            GciLoginErrorCode.DEACTIVATED_CUSTOMER_ALREADY_EXISTS -> callback.onChannelsError()
            else -> super.handleError(t, callback)
        }
    }

    // Refreshes the tokens; returns true if the request should be retried
    private fun retryGuestLogin(retryCount: Int): Boolean {
        // Counts above 3 stop retrying. Setting the flag to true makes handleGuestError treat the
        // final error as unrecoverable and call onChannelsEmpty.
        if (retryCount > 3) {
            retryLimitReached = true
            return false
        }
        val refreshToken = preferencesManager.getRefreshToken()
        // Blocks the current io thread inside the retry predicate until the refresh finishes.
        // onErrorReturn turns a failure into a null first element instead of an exception.
        val authResult = authRepository.authenticateByToken(refreshToken)
            .doOnNext { authResult ->
                preferencesManager.storeUnregisteredTokens(
                    authResult.accessToken, authResult.refreshToken, authResult.expiresIn)
            }
            .onErrorReturn {
                // 401 or 500 marks the retries as exhausted. Any other failure sets false, so
                // neither the source token check nor the convertToGuest check matches, and the
                // error goes to handleLoginError.
                retryLimitReached = isHttpErrorCode(it, 401) || isHttpErrorCode(it, 500)
                null
            }
            .toBlocking().first()

        // A successful refresh returns true, so retry resubscribes and the whole login and
        // registration chain runs again with the new tokens.
        return authResult.isNotNull()
    }

    private companion object
}
