/*
 * Changes one basket item's quantity, passes the new basket through the synchroniser and two
 * OrderRepository saves, then reports to a SelectionListener. selectBasketItem builds the Rx chain
 * off the main thread and delivers on it. The updatingQuantity flag links the synchronise
 * callback, notifyBasketUpdated and cancel.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.basket.BasketSelectionCallback.SelectionListener
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNetworkError
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import app.async.cancel.BasePresenter
import rx.Observable
import app.dispatchers.SchedulerProvider

class UpdateBasketItemQuantityUseCase(
    private val channelRepository: ChannelRepository,
    private val roundelRepository: OrderRepository,
    private val energyRatingRepository: OrderRepository,
    private val schedulerProvider: SchedulerProvider,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val preferencesManager: PreferencesManager,
    private val syncBasketUseCase: BasketSynchroniser,
) : BasePresenter(), BasketSelectionCallback {

    /**
     * Set true inside the synchronise callback and passed to onBasketLoaded. Only cancel() sets it
     * back to false, so it stays true across later calls.
     */
    private var updatingQuantity = false

    override fun selectBasketItem(itemId: String, quantity: Int, callback: SelectionListener) {
        // Drops any chain still running so the result of an earlier quantity change is not
        // delivered after a newer request starts.
        subscription.unsubscribe()
        subscription = requestQuantityUpdate(itemId, quantity, preferencesManager.getPostcode())
                .flatMap { basket ->
                    syncBasketUseCase.synchronise(basket) {
                        // the sync hands the basket back through this callback
                        updatingQuantity = true
                        Observable.just(basket)
                    }
                }
                .flatMap(roundelRepository::saveBasket)
                .flatMap(energyRatingRepository::saveBasket)
                .observeOn(schedulerProvider.mainThread())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ this.notifyBasketUpdated(it, callback) },
                        { this.reportUpdateError(it, callback) })
    }

    override fun cancel() {
        super.cancel()
        // Afterwards, baskets are reported with false until a synchronise callback runs again.
        updatingQuantity = false
    }

    private fun requestQuantityUpdate(itemId: String, quantity: Int, postcode: String): Observable<Basket> {
        // Location pricing needs both the LocalPricing flag and a non-empty postcode. With the
        // flag on but no postcode, the plain updateQuantity call is used.
        return if (featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing) && postcode.isNotEmpty()) {
            channelRepository.updateQuantityForLocation(itemId, quantity, postcode)
        } else {
            channelRepository.updateQuantity(itemId, quantity)
        }
    }

    private fun notifyBasketUpdated(it: Basket, callback: SelectionListener) {
        callback.onBasketLoaded(it, updatingQuantity)
    }

    private fun reportUpdateError(it: Throwable, callback: SelectionListener) {
        Logger.e(it, "Failed to update basket item quantity")
        // Network failures get their own callback; every other error reports onSelectionFailure.
        if (it.isNetworkError()) {
            callback.onSelectionNetworkError()
        } else {
            callback.onSelectionFailure()
        }
    }
}
