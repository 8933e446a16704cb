/*
 * Logs a user in and then prepares local state, reporting the outcome through a callback on the
 * main thread. login chains authentication, token storage, a local store sync and an optional
 * basket merge into one Rx pipeline that runs on the io scheduler. The merge count it yields goes
 * to onLoginSuccess, and handleAuthError maps any failure in the chain to a callback. login and
 * cancel share one subscription field, so a new login or a cancel stops the previous run.
 */
package com.velnerix.bbm.app.domain.usecase.login

import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.domain.model.basket.MergeStatus
import com.velnerix.bbm.app.domain.usecase.synchronisation.SynchronisationTask
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.login.AtgLoginErrorCode
import com.velnerix.bbm.app.net.model.login.AtgLoginErrorCode.CUSTOMER_ACCOUNT_CANCELLED
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.utils.CiamDay
import com.velnerix.bbm.app.utils.CiamDay.CIAM_DAY_ONE
import com.velnerix.bbm.app.utils.CiamDay.CIAM_DAY_TWO
import com.velnerix.bbm.app.utils.getAtgErrorCode
import com.velnerix.bbm.extension.hasHttpCode
import com.velnerix.bbm.extension.isHttpError
import com.velnerix.bbm.extension.isNetworkError
import app.storage.PreferencesManager
import rx.Observable
import rx.Subscription
import rx.subscriptions.Subscriptions
import app.dispatchers.SchedulerProvider

class LoginUseCaseImpl(private val authRepository: AuthRepository,
                       private val channelRepository: ChannelRepository,
                       private val schedulerProvider: SchedulerProvider,
                       private val preferencesManager: PreferencesManager,
                       private val syncLocalStoreUseCase: SynchronisationTask,
                       private val ciamDeliveryDate: CiamDay
) : LoginUseCase2 {

    // An HTTP error while merging the basket does not fail the login.
    private val syncStoreTransform: Observable.Transformer<Int, Int> = Observable.Transformer {
        it.onErrorResumeNext { e: Throwable ->
            if (e.isHttpError()) {
                Observable.just(SYNCED_AND_MERGED)
            } else {
                Observable.error(e)
            }
        }
    }

    /**
     * Starts as an already unsubscribed placeholder, so the first login or cancel can unsubscribe
     * it without a null check.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun login(username: String, password: String, callback: LoginUseCase2.Callback2) {
        // Stops an earlier run so it no longer delivers to its callback.
        subscription.unsubscribe()

        val syncDataObservable = syncLocalStoreUseCase.execute()
        // The merge decision reads preferences now, when login is called, not after authentication
        // succeeds.
        val mergeProductsOptionsObservable = buildMergeCountObservable()
        // The zip waits for both the sync and the merge count and keeps only the count; an error
        // in either fails the whole chain and reaches handleAuthError, so that handler sees more
        // than authentication errors.
        val syncStoreAndMergeBasket = syncDataObservable.zipWith(mergeProductsOptionsObservable) { _, mergeCount -> mergeCount }

        // Sync and merge start only after authenticate emits a result and doOnNext has stored its
        // tokens.
        val observable = loginAndStoreTokens(username, password).flatMap { _ -> syncStoreAndMergeBasket }
        subscription = observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ reportCount(it as Int, callback) }, { handleAuthError(it, callback) }
                )
    }

    override fun cancel() {
        subscription.unsubscribe()
    }

    private fun loginAndStoreTokens(username: String, password: String): Observable<AuthResult> {
        return authRepository.authenticate(username, password, null)
                .doOnNext { result -> preferencesManager.storeRegisteredTokens(result.accessToken,
                        result.refreshToken, result.expiresIn)
                }
    }

    private fun buildMergeCountObservable(): Observable<Int> {
        // Example: a non-empty origin basket id that is not yet merged calls mergeBasket and turns
        // SUCCESS_ITEMS_SAVED_FOR_LATER into 1; an empty id or an already merged basket yields 0
        // without a request.
        val mergeCountObservable = if (preferencesManager.getOriginBasketId().isNotEmpty() && !preferencesManager.isBasketMerged()) {
            channelRepository.mergeBasket(preferencesManager.getOriginBasketId())
                    .map { (_, mergeStatus) ->
                        toMergeCount(mergeStatus)
                    }
                    .compose(syncStoreTransform)
        } else {
            Observable.just(NO_ITEMS_TO_MERGE)
        }
        return mergeCountObservable
    }

    private fun reportCount(count: Int, callback: LoginUseCase2.Callback2) {
        callback.onLoginSuccess(count)
    }

    private fun handleAuthError(e: Throwable, callback: LoginUseCase2.Callback2) {
        // Checks run in order: network errors call onFailure, a 401 is parsed for its error code,
        // and everything else calls onUnexpectedError.
        if (e.isNetworkError()) {
            callback.onFailure()
        } else if (e.hasHttpCode(401)) {
            val errorResponse = getAtgErrorCode(
                    e as RetrofitException,
                    AtgLoginErrorCode::class.java
            )
            // For a cancelled-account code, CIAM_DAY_ONE reports the code, CIAM_DAY_TWO reports a
            // network error, and any other ciamDeliveryDate reaches the generic onAtgError below;
            // a 401 with no parsable code also calls onNetworkError.
            if (ciamDeliveryDate == CIAM_DAY_ONE && errorResponse == CUSTOMER_ACCOUNT_CANCELLED) {
                callback.onAtgError(CUSTOMER_ACCOUNT_CANCELLED)
            } else if (ciamDeliveryDate == CIAM_DAY_TWO && errorResponse == CUSTOMER_ACCOUNT_CANCELLED) {
                callback.onNetworkError()
            } else if (errorResponse != null) {
                callback.onAtgError(errorResponse)
            } else {
                callback.onNetworkError()
            }
        } else {
            callback.onUnexpectedError()
        }
    }

    private fun toMergeCount(mergeStatus: MergeStatus?): Int {
        // Only SUCCESS_ITEMS_SAVED_FOR_LATER counts as items to merge; SUCCESS_NO_ACTION, any
        // other status and a null status all give 0.
        return when (mergeStatus?.mergeStatus) {
            "SUCCESS_ITEMS_SAVED_FOR_LATER" -> ITEMS_TO_MERGE
            "SUCCESS_NO_ACTION" -> NO_ITEMS_TO_MERGE
            else -> NO_ITEMS_TO_MERGE
        }
    }

    companion object {
        /**
         * These are the values onLoginSuccess can receive: 0 when there is nothing to merge, 1
         * when items were saved, 2 when the merge request failed with an HTTP error.
         */
        private const val SYNCED_AND_MERGED = 2
        private const val NO_ITEMS_TO_MERGE = 0
        private const val ITEMS_TO_MERGE = 1
    }
}
