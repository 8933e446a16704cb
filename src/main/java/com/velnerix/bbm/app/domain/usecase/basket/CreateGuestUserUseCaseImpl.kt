/*
 * Creates a guest customer and then signs in as that guest, running both steps as one RxJava
 * chain. The e-mail and optional marketing info go to the basket repository first. Only when that
 * step completes does guest authentication run, and the returned tokens are stored. The callback
 * then gets the e-mail on the main thread. Failures are logged: a 409 status goes to
 * onChannelsLoading, and every other error goes to the inherited handleError. Each call replaces
 * the subscription inherited from BasePresenter.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.BasketRepository
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import rx.Completable
import rx.Observable
import app.dispatchers.SchedulerProvider

/**
 * Creates a guest customer.
 *
 * The flow is:
 * 1. Create the customer with the given e-mail and, when available, the
 *    marketing channel preferences from [PelvaZaInfo].
 * 2. Authenticate as a guest and store the returned tokens.
 *
 * A 409 response is reported to the callback separately from other errors.
 */
class CreateGuestUserUseCaseImpl(
    private val atgApiRepository: BasketRepository,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager,
    private val marketingMapper: MarketingChannelMapper,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), PelvaZaUseCase {

    override fun fetchPelvaZa(
        email: String,
        info: PelvaZaInfo?,
        callback: PelvaZaUseCase.PelvaZaCallback
    ) {
        // Drops any chain still running, so a newer call's result is the only one delivered.
        subscription.unsubscribe()
        subscription =
            createGuestCustomer(email, info)
                .andThen(Observable.just(Unit))
                .flatMap { authenticateGuestFor(email) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(GuestCreatedHandler(callback, email)) { throwable ->
                    handleCreateError(callback, throwable)
                }
    }

    /**
     * When info is null, null is passed in place of mapped submissions.
     */
    private fun createGuestCustomer(email: String, info: PelvaZaInfo?): Completable =
        atgApiRepository.updateAddresses(email, info?.let { marketingMapper.toSubmissions(it) })

    private fun authenticateGuestFor(email: String): Observable<AuthResult> = authenticateGuest(email)

    private fun handleCreateError(callback: PelvaZaUseCase.PelvaZaCallback, throwable: Throwable) {
        Logger.instance.e(throwable, "Failed to create guest customer")
        // The code is null for non-Retrofit errors or errors without a response, so those reach
        // the else branch; a 409 calls onChannelsLoading, while a 500 or an IOException goes to
        // handleError.
        when ((throwable as? RetrofitException)?.response?.code()) {
            409 -> callback.onChannelsLoading()
            else -> handleError(throwable, callback)
        }
    }

    private fun authenticateGuest(email: String): Observable<AuthResult> =
        authRepository.authenticate(email, "GUEST", null).doOnNext {
            // Runs before the value reaches the subscriber, so the tokens are stored before
            // onChannelSelected is called.
            preferences.storeUnregisteredTokens(
                it.accessToken, it.refreshToken, it.expiresIn
            )
        }

    private val preferences: PreferencesManager
        get() = preferencesManager

    private class GuestCreatedHandler(
        private val callback: PelvaZaUseCase.PelvaZaCallback,
        private val email: String
    ) : (AuthResult) -> Unit {

        /**
         * The AuthResult is ignored and only the e-mail is passed back.
         */
        override fun invoke(result: AuthResult) {
            callback.onChannelSelected(email)
        }
    }
}
