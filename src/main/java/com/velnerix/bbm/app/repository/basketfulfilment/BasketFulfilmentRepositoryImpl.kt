/*
 * Builds a BasketFulfilment from the current basket's items by turning an RxJava basket Observable
 * into a suspend call. fetchFulfilment waits on getBasketItems. That method reads the LocalPricing
 * flag, requests the basket, and resumes with the first basket on the main-thread scheduler, or
 * rethrows the stream's error.
 */
package com.velnerix.bbm.app.repository.basketfulfilment

import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basketfulfilment.BasketFulfilment
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.dispatchers.SchedulerProvider

class BasketFulfilmentRepositoryImpl(
    private val featureFlagsRepository: FeatureFlagRepository,
    private val channelRepository: ChannelRepository,
    private val scheduler: SchedulerProvider
) : FulfilmentFetcher {
    override suspend fun fetchFulfilment(): BasketFulfilment {
        return BasketFulfilment(
            items = getBasketItems()
        )
    }

    // Suspends until the first basket is emitted, unsubscribing if the coroutine is cancelled
    private suspend fun getBasketItems() = run {
        // The flag is read once per call, before subscribing, so a flag change mid-stream has no
        // effect.
        val localPricingEnabled = featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)
        val basketObservable = channelRepository.getBasket(localPricingEnabled, true)
        val uiScheduler = scheduler.mainThread()
        // If the basket stream completes without emitting, first() signals an error, and the
        // coroutine resumes with that exception.
        suspendCancellableCoroutine<Basket> { continuation ->
            val subscription = basketObservable.first()
                .observeOn(uiScheduler)
                .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            continuation.invokeOnCancellation { subscription.unsubscribe() }
        }
    }.basketItems
}
