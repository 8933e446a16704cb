/*
 * Loads the basket, keeps the items whose shipping method parses to next-day or same-day Click &
 * Collect, and returns their EANs as one list. Signed-in users get the basket from the channel
 * repository, with the LocalPricing flag read on each call; everyone else gets it from the
 * BasketSource. Results and errors are delivered on the main thread. Network errors go to
 * onNetworkError and all other errors to onError. A single subscription field is shared by
 * loadBasketItems and cancel, and each load replaces the previous one.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import com.velnerix.bbm.app.domain.model.FulfilmentMethod
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketItem
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.basket.BasketSource
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNetworkError
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import rx.Observable
import rx.Subscription
import rx.subscriptions.Subscriptions
import app.dispatchers.SchedulerProvider

/**
 * Loads the EANs of the basket items that are fulfilled by Click & Collect.
 *
 * Signed-in users get their basket from the channel repository; otherwise
 * the basket for a logged-out user is used.
 */
class FetchClickAndCollectItemsUseCaseImpl(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: PreferencesManager,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val getBasketForLogoutUser: BasketSource
) : BasketItemsUseCase {

    /**
     * Starts as unsubscribed, so the first unsubscribe call does nothing.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun loadBasketItems(callback: BasketItemsUseCase.BasketItemsCallback) {
        subscription.unsubscribe()
        // Login state is read at call time, so a user who signs in between loads switches source
        // on the next load.
        val basketSource =
            if (preferencesManager.isLoggedIn()) {
                observeLocalPricing()
            } else {
                getBasketForLogoutUser.getBasketContents()
            }
        // toList emits only when the source completes. All baskets the source emits are merged
        // into one list, an empty basket yields an empty list, and a source that never completes
        // never calls the callback.
        subscription = basketSource
            .map { it.basketItems }
            .flatMap { Observable.from(it) }
            .filter(ClickAndCollectFilter())
            .map(EanExtractor)
            .toList()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ items -> callback.onItemsLoaded(items) }, { throwable: Throwable ->
                notifyFailure(throwable, callback)
            })
    }

    override fun cancel() {
        subscription.unsubscribe()
    }

    private fun observeLocalPricing(): Observable<Basket> =
        channelRepository.getBasket(featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing))

    private fun isAvailableForClickAndCollect(item: BasketItem): Boolean =
        isClickAndCollect(item)

    private fun isClickAndCollect(item: BasketItem): Boolean {
        val fulfilmentMethod = FulfilmentMethod.parse(item.shippingMethodType)
        // For example, an item parsed as CLICK_AND_COLLECT_SAME_DAY is kept, and any other method,
        // including one that fails to match, is dropped.
        return fulfilmentMethod == FulfilmentMethod.CLICK_AND_COLLECT_NEXT_DAY
                || fulfilmentMethod == FulfilmentMethod.CLICK_AND_COLLECT_SAME_DAY
    }

    private fun notifyFailure(throwable: Throwable, callback: BasketItemsUseCase.BasketItemsCallback) {
        Logger.instance.e(throwable, "Failed to click and collect")
        if (throwable.isNetworkError()) {
            callback.onNetworkError()
        } else {
            callback.onError()
        }
    }

    /**
     * It is an inner class because it must reach the outer instance's method.
     */
    private inner class ClickAndCollectFilter : (BasketItem) -> Boolean {
        override fun invoke(item: BasketItem): Boolean = isAvailableForClickAndCollect(item)
    }

    private object EanExtractor : (BasketItem) -> String {
        override fun invoke(item: BasketItem): String = item.fullProduct.ean
    }
}
