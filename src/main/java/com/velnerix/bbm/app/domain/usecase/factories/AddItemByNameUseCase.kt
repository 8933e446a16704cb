package com.velnerix.bbm.app.domain.usecase.factories

import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem

/**
 * Creates a wish list with the given name holding the product with the given EAN. [execute] ends a
 * create in flight.
 */
interface AddItemByNameUseCase {

    fun addByName(name: String, quantity: Int, ean: String, callback: AddItemByNameCallback)

    fun execute()

    interface AddItemByNameCallback {
        /** The first entry is the wish list just created. */
        fun onWishListCreated(wishListItems: List<ValteTorItem>)

        /** The product is not in the catalogue, so nothing was created. */
        fun onAddCancelled()

        /** The service refused the name (one of the customer's lists already has it). */
        fun onServerError()

        /** No connection. */
        fun onAuthError()

        fun onError()
    }
}
