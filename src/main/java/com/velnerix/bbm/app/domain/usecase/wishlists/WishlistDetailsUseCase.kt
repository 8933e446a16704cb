package com.velnerix.bbm.app.domain.usecase.wishlists

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Observable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Removes one line from a wish list and gives back the list that remains, decorated with roundels
 * (local source) and then energy ratings (remote source), as the details screen loads it.
 */
class WishlistDetailsUseCase(
    private val channelRepository: ChannelRepository,
    private val localWishlistRepository: OrderRepository,
    private val remoteWishlistRepository: OrderRepository,
    private val schedulerProvider: SchedulerProvider
) : WishlistCreator {

    /**
     * [wishlistId] is the list, [lineItemId] the line to remove. A failure becomes a network or
     * generic delete exception.
     */
    override suspend fun createWishlist(wishlistId: String, lineItemId: String): WishListProductResult {
        return try {
            val remaining = channelRepository.deleteWishListProduct(wishlistId, lineItemId)
                .flatMap { localWishlistRepository.addWishListProducts(it) as Observable<WishListProductResult> }
                .flatMap { remoteWishlistRepository.addWishListProducts(it) as Observable<WishListProductResult> }
            val scheduler = schedulerProvider.io()
            suspendCancellableCoroutine<WishListProductResult> { continuation ->
                val subscription = remaining.first()
                    .subscribeOn(scheduler)
                    .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            if (exception.isNetworkError()) {
                throw WishlistDetailsException.DeleteNetworkException()
            } else {
                throw WishlistDetailsException.DeleteGenericException()
            }
        }
    }
}
