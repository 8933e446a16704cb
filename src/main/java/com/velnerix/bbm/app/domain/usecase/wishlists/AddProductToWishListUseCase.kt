/*
 * Implements WishlistItemUseCase by creating a wish list: it takes the first token, calls
 * createWishList with the customer's id, and delivers the returned lists on the main thread,
 * splitting empty from non-empty results and network failures from other failures.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.TokenDetails
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.extension.isNetworkError
import rx.Observable

/**
 * Creates a wish list with the given name for the signed-in customer, holding the product.
 */
class AddProductToWishListUseCase(
    private val channelRepository: ChannelRepository,
    private val tokenDetailsRepository: TokenSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), WishlistItemUseCase {

    override fun changeQuantity(
        wishlistId: String,
        quantity: Int,
        product: Product,
        wishlistItemCallback: WishlistItemUseCase.WishlistItemCallback
    ) {
        // A second call replaces the first; only the latest callback is told.
        subscription.unsubscribe()

        // wishlistId is passed where AddItemByNameInteractor passes the list's name; first() takes
        // one token and ends, so later token changes don't start another create.
        @Suppress("UNCHECKED_CAST")
        subscription = (tokenDetailsRepository.observeToken() as Observable<TokenDetails>)
            .first()
            .flatMap { tokenDetails ->
                channelRepository.createWishList(wishlistId, tokenDetails.customerId, quantity, product)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ wishLists: List<ValteTorItem> ->
                if (wishLists.isEmpty()) {
                    // An empty result goes to onEmpty instead of onLoaded, so onLoaded always
                    // receives at least one list.
                    wishlistItemCallback.onEmpty()
                } else {
                    wishlistItemCallback.onLoaded(wishLists)
                }
            }, { error ->
                if (error.isNetworkError()) {
                    // Failures from the token, the create or the cast all land here, split only by
                    // isNetworkError.
                    wishlistItemCallback.onOffline()
                } else {
                    wishlistItemCallback.onError9()
                }
            })
    }
}
