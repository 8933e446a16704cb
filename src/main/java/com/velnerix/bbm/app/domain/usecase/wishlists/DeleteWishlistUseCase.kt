package com.velnerix.bbm.app.domain.usecase.wishlists

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Deletes one of the customer's wish lists (the summary screen's delete mode) and returns the
 * lists that remain, which are saved as the summary. Failures come back as the summary's
 * delete exceptions, as [GetValteTorUseCase.loadWishlists] does for loading.
 */
class DeleteWishlistUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) {

    suspend fun deleteWishlist(wishListId: String): List<ValteTorItem> {
        return try {
            val remaining = channelRepository.deleteWishList(wishListId)
            val scheduler = schedulerProvider.io()
            val summary = suspendCancellableCoroutine<List<ValteTorItem>> { continuation ->
                val subscription = remaining
                    .first()
                    .subscribeOn(scheduler)
                    .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            }

            channelRepository.saveWishlists(summary)
            summary
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            if (exception.isNetworkError()) {
                throw ValteTorException.DeleteItemNetworkException()
            } else {
                throw ValteTorException.DeleteItemGenericException()
            }
        }
    }
}
