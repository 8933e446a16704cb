/*
 * Pairs a wish list line item id and quantity with a Product that may be null.
 */
package com.velnerix.bbm.app.domain.model.wishlists

import com.velnerix.bbm.app.domain.model.Product

data class WishListProduct(
	val wishlistLineItemId: String,
	val product: Product?,
	val quantity: Int
)
