/*
 * Loads the wishlist summaries from the channel repository in two ways: a callback observer that
 * keeps receiving updates, and a suspending one-shot load. Both save each summary through the
 * repository before handing it on, and both read on the io scheduler. Only the observer switches
 * to the main thread for delivery. The observer's subscription lives in the inherited field, is
 * replaced on each subscribe and is ended by cancel.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists

import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GetValteTorUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), WishlistObserver {

    override fun subscribe(callback: WishlistObserver.WishlistObserverCallback) {
        // Drops the earlier observer so that only the latest callback keeps receiving summaries.
        subscription.unsubscribe()

        val subscription = channelRepository
            .getWishlists()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ summary ->
                deliverSummary(summary, callback)
            }, { error ->
                handleError(error, callback)
            })

        // Stored so that a later subscribe or cancel can end this subscription.
        this.subscription = subscription
    }

    /**
     * The loaded summary is saved before it is returned. Cancellation passes through; any other
     * exception, including one from the save, is rethrown as a network or generic summary
     * exception, and the original cause is not kept.
     */
    override suspend fun loadWishlists(): List<ValteTorItem> {
        return try {
            // Only the first value of this stream is awaited below, and later emissions are
            // ignored.
            val wishlists = channelRepository.getWishlists()
            val scheduler = schedulerProvider.io()
            // Suspends until the observable delivers a result or an error; cancelling unsubscribes.
            val summary = suspendCancellableCoroutine<List<ValteTorItem>> { continuation ->
                val subscription = wishlists
                    .first()
                    .subscribeOn(scheduler)
                    .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            }

            channelRepository.saveWishlists(summary)
            summary
        } catch (cancellation: CancellationException) {
            // This catch must stay before the general one, because CancellationException is itself
            // an Exception and would otherwise be mapped to a summary exception.
            throw cancellation
        } catch (exception: Exception) {
            if (exception.isNetworkError()) {
                throw ValteTorException.GetNetworkException()
            } else {
                throw ValteTorException.GetGenericException()
            }
        }
    }

    /**
     * Besides the base-class cancellation, this ends the observer subscription started by
     * subscribe. It does not reach a loadWishlists call in progress, which stops only through
     * coroutine cancellation.
     */
    override fun cancel() {
        super.cancel()
        subscription.unsubscribe()
    }

    /**
     * Every emitted summary is saved before the callback sees it, so the repository holds what was
     * last delivered.
     */
    private fun deliverSummary(summary: List<ValteTorItem>, callback: WishlistObserver.WishlistObserverCallback) {
        channelRepository.saveWishlists(summary)
        callback.onWishlistsChanged(summary)
    }
}
