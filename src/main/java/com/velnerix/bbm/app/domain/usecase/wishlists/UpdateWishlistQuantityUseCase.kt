package com.velnerix.bbm.app.domain.usecase.wishlists

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateWishlistQuantityUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : WishlistQuantityUpdater {

    /**
     * The emitted value is discarded, so the call either completes or throws. Cancellation passes
     * through; any other Throwable becomes a network or generic update-quantity exception, and the
     * original cause is not kept.
     */
    override suspend fun updateQuantity(wishListId: String, item: String, quantity: Int) {
        try {
            val update = channelRepository.updateQuantity(wishListId, item, quantity)
            val scheduler = schedulerProvider.io()
            // Suspends until the observable delivers a result or an error; cancelling unsubscribes.
            suspendCancellableCoroutine<Any?> { continuation ->
                val subscription = update
                    .first()
                    .subscribeOn(scheduler)
                    .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            if (exception.isNetworkError()) {
                throw WishlistDetailsException.UpdateQuantityNetworkException()
            } else {
                throw WishlistDetailsException.UpdateQuantityGenericException()
            }
        }
    }
}
