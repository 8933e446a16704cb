/*
 * Groups a wish list's product lines with a total value that can be reassigned.
 */
package com.velnerix.bbm.app.domain.model.wishlists

import com.velnerix.bbm.app.domain.model.TotalValue

data class WishListProductResult(val wishListProductItems: List<WishListProduct>, var totalValue: TotalValue)
