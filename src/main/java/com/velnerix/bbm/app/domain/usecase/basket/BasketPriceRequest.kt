/*
 * Loads the current basket, synchronises it, passes it through two OrderRepository saveBasket
 * steps in turn, and delivers the result on the main thread. The source depends on login state:
 * with an auth token the channel repository is asked, honouring the local pricing flag; otherwise
 * the logged-out basket source is used. Each execute cancels the previous request in the inherited
 * subscription.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.Callback2
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.basket.BasketSource
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import rx.Observable
import app.dispatchers.SchedulerProvider

class BasketPriceRequest(private val channelRepository: ChannelRepository,
                         private val roundelRepository: OrderRepository,
                         private val energyRatingRepository: OrderRepository,
                         private val featureFlagsRepository: FeatureFlagRepository,
                         private val schedulerProvider: SchedulerProvider,
                         private val preferencesManager: PreferencesManager,
                         private val syncBasketUseCase: BasketSynchroniser,
                         private val getBasketForLogoutUser: BasketSource) : SingleBasketUseCase() {

    override fun handleError(throwable: Throwable, callback: Callback2) {
        Logger.e(throwable, "Failed to get basket")
        // Only adds logging; the base class decides how the error reaches the callback.
        super.handleError(throwable, callback)
    }

    override fun execute(callback: SingleBasketUseCase.SingleBasketCallback) {
        subscription.unsubscribe()
        // Order matters here: the synchroniser works on the fetched basket, and each repository
        // receives the basket that the previous step emitted.
        createBasketSource()
            .flatMap { syncBasket(it) }
            .flatMap { roundelRepository.saveBasket(it) }
            .flatMap { energyRatingRepository.saveBasket(it) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    deliverBasket(it, callback)
                }, {
                    handleError(it, callback)
                })
            .also { subscription = it }
    }

    private fun createBasketSource(): Observable<Basket> {
        return if (preferencesManager.hasAuthToken()) {
            createLocalPricingSource()
        } else {
            createLogoutBasketSource()
        }
    }

    private fun createLocalPricingSource(): Observable<Basket> {
        // The flag is read each time the source is built, and the second argument is always true
        // here.
        return channelRepository.getBasket(featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing), true)
    }

    private fun createLogoutBasketSource(): Observable<Basket> {
        return getBasketForLogoutUser.getBasketContents()
    }

    private fun syncBasket(basket: Basket): Observable<Basket> {
        return syncBasketUseCase.synchronise(
            basket,
            { createBasketSource() }
        )
    }

    private fun deliverBasket(basket: Basket, callback: SingleBasketUseCase.SingleBasketCallback) {
        callback.onBasketReceived(basket)
    }
}
