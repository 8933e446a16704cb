package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.usecase.basket.BasketStatusUseCase.BasketStatusCallback
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNetworkError
import app.dispatchers.SchedulerProvider
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import rx.Observable

/**
 * Deletes an item from the basket, then synchronises the basket and loads the roundel and
 * energy rating data for its products.
 */
internal class DeleteBasketItemUseCase(
    private val channelRepository: ChannelRepository,
    private val roundelRepository: OrderRepository,
    private val energyRatingRepository: OrderRepository,
    private val schedulerProvider: SchedulerProvider,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val syncBasketUseCase: BasketSynchroniser,
    private val preferencesManager: PreferencesManager,
) : BasePresenter(), BasketStatusUseCase {
    // Set when the synchroniser invokes its callback; passed on with the loaded basket.
    private var basketDeleted = false

    /**
     * Clears the flag so a later request does not report a deletion flagged by an earlier,
     * cancelled one.
     */
    override fun cancel() {
        super.cancel()
        basketDeleted = false
    }

    private fun fetchBasket(orderItemId: String): Observable<Basket> {
        // The location id is sent only when LocalPricing is enabled; otherwise the delete request
        // gets null.
        val locationId = preferencesManager.getFavouriteStoreId()
            .takeIf { featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing) }
        return channelRepository.deleteBasketItem(orderItemId, locationId)
    }

    private fun reportDeleteFailure(throwable: Throwable, callback: BasketStatusCallback) {
        Logger.e(throwable, "Failed to delete basket item")
        // Network errors are reported as a loading status rather than an error, so the UI does not
        // show a failure for them.
        if (throwable.isNetworkError()) {
            callback.onStatusLoading()
        } else {
            callback.onStatusError()
        }
    }

    /**
     * Passes the flag's value at delivery time, which stays true until a new request starts or
     * cancel() resets it.
     */
    private fun notifyCallbackSuccess(basket: Basket, callback: BasketStatusCallback) {
        callback.onStatusLoaded(basket, basketDeleted)
    }

    override fun fetchBasketStatus(itemId: String, callback: BasketStatusCallback) {
        // A call made while an earlier request is still subscribed is ignored, not queued.
        if (subscription.isUnsubscribed) {
            basketDeleted = false
            subscription = fetchBasket(itemId)
                .flatMap {
                    syncBasketUseCase.synchronise(it) {
                        // Set only inside the synchroniser's callback; cleared when a request
                        // starts or on cancel().
                        basketDeleted = true
                        Observable.just(it)
                    }
                }
                .flatMap { roundelRepository.saveBasket(it) }
                .flatMap { energyRatingRepository.saveBasket(it) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ notifyCallbackSuccess(it, callback) }) {
                    reportDeleteFailure(it, callback)
                }
        }
    }
}
