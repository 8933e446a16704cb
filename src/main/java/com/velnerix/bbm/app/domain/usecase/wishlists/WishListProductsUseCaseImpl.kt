/*
 * Fetches a wishlist's products as a suspend call: the channel repository loads them, then the two
 * order repositories each add their part in turn through flatMap, and the resulting RxJava
 * Observable is awaited from a coroutine. The postcode for local pricing is sent only when both
 * the feature flag and the user preference allow it. Every failure except coroutine cancellation
 * reaches the caller as a single wishlist exception.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.dispatchers.SchedulerProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Observable
import app.storage.PreferencesManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class WishListProductsUseCaseImpl(
    private val channelRepository: ChannelRepository,
    private val roundelRepository: OrderRepository,
    private val energyRatingRepository: OrderRepository,
    private val schedulerProvider: SchedulerProvider,
    private val features: FeatureFlagRepository,
    private val preferences: PreferencesManager
) : WishlistDeleter {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun deleteWishlist(wishlistId: String): WishListProductResult {
        // takeIf yields null unless both checks pass, and && stops early, so the preference is not
        // read when the flag is off.
        val postcode = preferences.getPostcode().takeIf {
            features.isEnabled(FeatureFlag.LocalPricing)
                    && preferences.isLocalPricingEnabled()
        }

        // Any failure but cancellation comes out as GetException, and the cause is dropped. A null
        // result fails the `!!` and is converted the same way.
        return try {
            val wishListProducts = channelRepository.getWishListProducts(wishlistId, postcode)
                .flatMap { roundelRepository.addWishListProducts(it) as Observable<WishListProductResult> }
                .flatMap { energyRatingRepository.addWishListProducts(it) as Observable<WishListProductResult> }
            val scheduler = schedulerProvider.io()
            // Waits for the result on the given scheduler; unsubscribes when the coroutine is cancelled.
            suspendCancellableCoroutine<WishListProductResult?> { continuation ->
                val subscription = wishListProducts.first()
                    .subscribeOn(scheduler)
                    .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                // This ties the Rx subscription to the coroutine, so cancelling the caller also
                // stops the repository chain instead of leaving it running.
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            }!!
        } catch (exception: CancellationException) {
            // Rethrown unchanged so that cancelling the caller's coroutine stays a cancellation
            // rather than being turned into GetException.
            throw exception
        } catch (exception: Exception) {
            throw WishlistDetailsException.GetException()
        }
    }
}
