package com.velnerix.bbm.app.domain.usecase.factories

import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem

/**
 * Adds the product with the given EAN to an existing wish list. [execute] ends an add in flight.
 */
interface AddWishListItemUseCase {

    fun add(wishListId: String, ean: String, quantity: Int, callback: AddWishListItemCallback)

    fun execute()

    interface AddWishListItemCallback {
        /** The first entry is the wish list the product went into. */
        fun onItemAddedToWishList(wishListItems: List<ValteTorItem>)

        fun onAddNetworkError()

        fun onAddError()
    }
}
