/*
 * Adds a product with a quantity to a wishlist through the channel repository and reports the
 * resulting item list, or the kind of failure, to a callback. The request runs on the io
 * scheduler, and its result arrives on the main thread. The inherited subscription holds only the
 * latest request, so each new call replaces the one before it.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists

import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.domain.model.Product
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError

class AddWishlistItemUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(),
    AddToWishlistUseCase {

    override fun addProduct(
        wishListId: String,
        product: Product,
        quantity: Int,
        callback: AddToWishlistUseCase.AddToWishlistCallback
    ) {
        // Ends the previous request first, so its result can no longer reach its callback once a
        // newer add has started.
        subscription.unsubscribe()

        val subscription = channelRepository
            .addToWishlist(wishListId, product, quantity)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ summary ->
                deliverItems(callback, summary)
            }, { error ->
                handleAddError(error, callback)
            })

        // Kept in the inherited field so that the next call can end this request.
        this.subscription = subscription
    }

    private fun handleAddError(error: Throwable, callback: AddToWishlistUseCase.AddToWishlistCallback) {
        // Network failures get their own callback, and every other error goes to onError.
        if (error.isNetworkError()) {
            callback.onNetworkError()
        } else {
            callback.onError()
        }
    }

    private fun deliverItems(callback: AddToWishlistUseCase.AddToWishlistCallback, summary: List<ValteTorItem>) {
        callback.onWishlistsLoaded(summary)
    }
}
