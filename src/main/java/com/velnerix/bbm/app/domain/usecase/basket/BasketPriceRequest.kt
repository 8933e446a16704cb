package com.velnerix.bbm.app.domain.usecase.basket

import base.BaseCallback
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

/**
 * Both OrderRepository instances enrich the basket in turn: roundel data first, then energy rating
 * data.
 */
class BasketPriceRequest(private val channelRepository: ChannelRepository,
                         private val roundelRepository: OrderRepository,
                         private val energyRatingRepository: OrderRepository,
                         private val featureFlagsRepository: FeatureFlagRepository,
                         private val schedulerProvider: SchedulerProvider,
                         private val preferencesManager: PreferencesManager,
                         private val syncBasketUseCase: BasketSynchroniser,
                         private val getBasketForLogoutUser: BasketSource) : SingleBasketUseCase() {

    override fun handleError(throwable: Throwable, callback: BaseCallback) {
        Logger.e(throwable, "Failed to get basket")
        super.handleError(throwable, callback)
    }

    override fun execute(callback: SingleBasketUseCase.SingleBasketCallback) {
        // Any earlier request is cancelled, so a slower earlier result cannot be delivered after a
        // newer one.
        subscription.unsubscribe()
        // Each step receives the basket produced by the step before it. An error at any step skips
        // delivery and goes to handleError.
        createBasketSource()
            .flatMap { syncBasket(it) }
            .flatMap { roundelRepository.provideDataForBasketProducts(it) }
            .flatMap { energyRatingRepository.provideDataForBasketProducts(it) }
            .Q(schedulerProvider.io())
            .B(schedulerProvider.mainThread())
            .subscribe(
                {
                    deliverBasket(it, callback)
                }, {
                    handleError(it, callback)
                })
            .also { subscription = it }
    }

    private fun createBasketSource(): Observable<out Basket> {
        // isGuest is read each time a source is built, so the choice follows the current
        // preference.
        return if (preferencesManager.isGuestSession) {
            createLocalPricingSource()
        } else {
            createLogoutBasketSource()
        }
    }

    private fun createLocalPricingSource(): Observable<out Basket> {
        // The first argument follows the LocalPricing flag, read on every call. The second
        // argument is always true here.
        return channelRepository.getBasket(featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing), true)
    }

    private fun createLogoutBasketSource(): Observable<out Basket> {
        return getBasketForLogoutUser.getBasketContents()
    }

    private fun syncBasket(basket: Basket): Observable<out Basket> {
        // The synchroniser receives a factory rather than a fixed source, so each invocation
        // builds a new source and checks isGuest again.
        return syncBasketUseCase.synchronise(
            basket,
            { createBasketSource() }
        )
    }

    private fun deliverBasket(basket: Basket, callback: SingleBasketUseCase.SingleBasketCallback) {
        callback.onBasketReceived(basket)
    }
}
