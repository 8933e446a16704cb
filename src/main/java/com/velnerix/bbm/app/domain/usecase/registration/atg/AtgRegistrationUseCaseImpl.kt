/*
 * Registers a customer through the basket repository after making sure an anonymous session
 * exists, and reports the result to a callback on the main thread. The chain first checks the
 * stored tokens and signs in anonymously only when none are stored. It then calls addItems with
 * the marketing submissions. Failures are sorted by kind: HTTP errors are parsed for a
 * registration error code, network failures get their own callback, and anything else falls back
 * to the generic error.
 */
package com.velnerix.bbm.app.domain.usecase.registration.atg

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.error.RetrofitException.ErrorKind
import com.velnerix.bbm.app.net.model.registration.CustomerType
import com.velnerix.bbm.app.net.model.registration.RegistrationErrorCode
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser
import app.dispatchers.SchedulerProvider
import app.async.cancel.BasePresenter
import rx.Observable
import app.storage.PreferencesManager

class AtgRegistrationUseCaseImpl(
    private val authRepository: AuthRepository,
    private val atgApiRepository: BasketRepository,
    private val marketingMapper: MarketingChannelMapper,
    private val preferencesManager: PreferencesManager,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), AtgRegistration {

    override fun register(username: String, password: String, companyName: String?,
                          customerType: CustomerType, marketingInfo: PelvaZaInfo?,
                          callback: AtgRegistration.AtgRegistrationCallback) {

        // flatMap subscribes to addItems only after ensureAnonymousSession emits, so the session
        // step always finishes first. A null marketingInfo is passed on as null submissions. The
        // work runs on the io scheduler, and the callbacks arrive on the main thread.
        val subscription = ensureAnonymousSession()
                .flatMap { atgApiRepository.addItems(username, password, companyName,
                        customerType, marketingInfo?.let { marketingMapper.toSubmissions(it) }) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    callback.onSuccess(it as CustomerData)
                }, { e ->
                    dispatchRegistrationError(callback, e)
                })

        // Keeps the subscription in the field inherited from BasePresenter.
        this.subscription = subscription
    }

    // Signs in anonymously and stores the tokens, unless a session is already stored.
    private fun ensureAnonymousSession() = if (preferencesManager.hasAuthToken()) {
        // Emits at once, so the registration step runs without a sign-in call.
        Observable.just(Unit)
    } else {
        // The tokens are stored inside map, so they are already in preferences when the flatMap in
        // register makes the registration call.
        authRepository.authenticate("ANON", "ANON", null)
                .map { response ->
                    preferencesManager.storeUnregisteredTokens(response.accessToken, response.refreshToken, response.expiresIn)
                }
    }

    private fun dispatchRegistrationError(callback: AtgRegistration.AtgRegistrationCallback, e: Throwable) {
        // Any error that is not a RetrofitException goes to the generic onError, and the return
        // skips the when below.
        val retrofitException = e as? RetrofitException ?: run { callback.onError(); return }
        when (retrofitException.kind) {
            ErrorKind.HTTP -> {
                val errorCode = ErrorResponseParser.getAtgErrorCode(retrofitException,
                        RegistrationErrorCode::class.java)
                // When no error code is parsed (null), this falls back to the generic onError.
                errorCode?.run { callback.onError(this) } ?: callback.onError()
            }
            ErrorKind.NETWORK -> callback.onNetworkError()
            else -> callback.onError()
        }
    }
}
