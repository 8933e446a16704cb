/*
 * Tracks whether the basket is empty and, while it is, fetches the basket item count and hands it
 * to a quantity callback on the main thread. A BehaviorSubject holds the latest empty flag:
 * onBasketUpdated resubscribes to it, and onEmpty and onFailure push values into that same subject
 * to restart or stop the fetch. Each fetch first makes sure an auth token exists, signing in
 * anonymously and storing the tokens if not.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.BasePresenter
import app.async.cancel.Callback2
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.dispatchers.SchedulerProvider
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback.ItemQuantityCallback
import rx.Completable
import rx.Observable

internal class BasketCountUseCase(
    private val authRepository: AuthRepository,
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: PreferencesManager,
    private val featureFlagsRepository: FeatureFlagRepository,
) : BasePresenter(), BasketUpdateCallback {

    private val basketCountSubject = rx.subjects.BehaviorSubject.create<Boolean>()

    override fun onBasketUpdated(isEmpty: Boolean, callback: ItemQuantityCallback) {
        // The old subscription is dropped first so the previous callback gets no counts for the
        // new flag; the BehaviorSubject then replays the flag pushed next to the new subscription.
        subscription.unsubscribe()
        basketCountSubject.onNext(isEmpty)
        subscription = basketCountSubject
            .distinctUntilChanged()
            .switchMap { isEmpty -> if (isEmpty) fetchCountAfterAuth() else Observable.never() }
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                callback.onQuantityChanged(it)
            }, {
                handleError(it, callback)
            })
    }

    override fun onEmpty() {
        // Pushing false and then true makes the current subscription fetch the count again.
        basketCountSubject.onNext(false)
        basketCountSubject.onNext(true)
    }

    override fun onFailure() {
        // This stops the current fetch, because false maps to an observable that never emits.
        basketCountSubject.onNext(false)
    }

    private fun fetchBasketCountObservable(): Observable<Int> {
        val isLocalPriceEnabled = featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)
        return channelRepository.getBasketCount(isLocalPriceEnabled)
    }

    private fun authenticateAnonymously(): Completable {
        return authRepository.authenticate("ANON", "ANON", null)
            .doOnNext {
                preferencesManager.storeUnregisteredTokens(it.accessToken, it.refreshToken, it.expiresIn)
            }
            .toCompletable()
    }

    private fun fetchCountAfterAuth(): Observable<Int> {
        // With a stored token the fetch starts at once; otherwise it waits for anonymous sign-in.
        // defer holds back reading the feature flag and building the request until then.
        return when (preferencesManager.hasAuthToken()) {
            true -> Completable.complete()
            false -> authenticateAnonymously()
        }
            .andThen(Observable.defer { fetchBasketCountObservable() })
            .subscribeOn(schedulerProvider.io())
    }

    override fun handleError(throwable: Throwable, callback: Callback2) {
        Logger.e(throwable, "Failed to get basket count")
        super.handleError(throwable, callback)
    }
}
