/*
 * Registers a customer through the channel repository, using the access token from a fresh
 * anonymous sign-in for the request. It first decides whether to ask for a new loyalty card or to
 * send the number the user gave. On success it stores the returned tokens as registered tokens,
 * then passes the second element of the result pair to the callback. Failures are mapped to
 * callbacks: a no-content response means guest conversion is unsupported, and a missing token
 * means the account was still created. Retrofit HTTP errors are parsed into error codes, network
 * errors have their own callback, and everything else becomes a generic error.
 */
package com.velnerix.bbm.app.domain.usecase.registration.channel

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.net.error.ResponseNoContentException
import com.velnerix.bbm.app.net.error.ResponseNoTokenException
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.error.RetrofitException.ErrorKind
import com.velnerix.bbm.app.net.model.guest.channel.ChannelApiErrorResponse
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response
import com.velnerix.bbm.app.net.model.registration.RegistrationErrorCode
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser
import app.dispatchers.SchedulerProvider
import app.async.cancel.BasePresenter
import app.storage.PreferencesManager

class ChannelRegistrationUseCaseImpl(private val authRepository: AuthRepository,
                                     private val channelRepository: ChannelRepository,
                                     private val preferencesManager: PreferencesManager,
                                     private val marketingMapper: MarketingChannelMapper,
                                     private val schedulerProvider: SchedulerProvider) : BasePresenter(), ChannelRegistration {

    override fun register(username: String, password: String, isEmailMe: Boolean,
                          loyaltyCardNumber: String?, marketingInfo: PelvaZaInfo?,
                          callback: ChannelRegistration.ChannelRegistrationCallback) {

        // A new card is requested only when the user opted in and gave no number. For example,
        // isEmailMe=true with null or "" gives true, isEmailMe=true with "1234" gives false, and
        // isEmailMe=false gives false.
        val isGenerateCard = (loyaltyCardNumber == null || loyaltyCardNumber.isEmpty()) && isEmailMe
        // Together with the flag above, this means a card number is never sent while a new card is
        // also requested.
        val loyaltyCardToSend = loyaltyCardNumberOrNull(isEmailMe, loyaltyCardNumber)

        // Unlike the atg flow, this always signs in anonymously and never checks for stored
        // tokens. The anonymous token is only passed to registerCustomer and is not stored.
        val subscription = authRepository.authenticate("ANON", "ANON", null)
                .flatMap { channelRepository.registerCustomer(it.accessToken, username, password, isGenerateCard,
                        loyaltyCardToSend,
                        marketingInfo?.let { marketingMapper.toSubmissions(it) }) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    // The user tokens are saved before the callback runs, so the callback (the
                    // basket merge) sees the new session.
                    saveTokens(it.first)
                    callback.onRegistered(it.second)
                }, { dispatchRegistrationError(it, callback) })

        this.subscription = subscription
    }

    private fun loyaltyCardNumberOrNull(isEmailMe: Boolean, loyaltyCardNumber: String?): String? {
        return if (!isEmailMe || loyaltyCardNumber == null || loyaltyCardNumber.isEmpty()) {
            null
        } else {
            loyaltyCardNumber
        }
    }

    private fun dispatchRegistrationError(e: Throwable, callback: ChannelRegistration.ChannelRegistrationCallback) {
        if (e is ResponseNoContentException) {
            // An empty response is reported as a failed registration with a fixed code, not as a
            // generic error.
            callback.onRegistrationFailed(RegistrationErrorCode.GUEST_CUSTOMER_CONVERT_IS_NOT_SUPPORTED)

        } else if (e is ResponseNoTokenException) {
            // The account is reported as created, but no tokens are stored here, because
            // saveTokens runs only in the success branch.
            callback.onAccountCreated()

        } else if (e is RetrofitException) {
            handleRetrofitError(e, callback)

        } else {
            callback.onError()
        }
    }

    private fun handleRetrofitError(e: RetrofitException, callback: ChannelRegistration.ChannelRegistrationCallback) {
        when (e.kind) {
            // HTTP errors carry a response body, which handleErrorResponse tries to read as a
            // channel error.
            ErrorKind.HTTP -> handleErrorResponse(e, callback)
            ErrorKind.NETWORK -> callback.onNetworkError()
            else -> callback.onError()
        }
    }

    private fun handleErrorResponse(e: RetrofitException, callback: ChannelRegistration.ChannelRegistrationCallback) {
        // Reads the error body as ChannelApiErrorResponse and maps it to a RegistrationErrorCode.
        val errorCode = ErrorResponseParser.getErrorCode(e, RegistrationErrorCode::class.java,
                ChannelApiErrorResponse::class.java)
        // When no code is found (null), the user gets the generic onError instead of a specific
        // failure.
        errorCode?.run { callback.onRegistrationFailed(this) } ?: callback.onError()

    }

    private fun saveTokens(response: OAuth2Response) {
        // These are stored as registered tokens, while the atg flow stores its anonymous tokens as
        // unregistered.
        preferencesManager.storeRegisteredTokens(response.accessToken, response.refreshToken, response.expiresIn)
    }
}
