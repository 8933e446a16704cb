/*
 * Models a wish list as data.attributes, which holds the line items and the totals. Each line's
 * product is read from the productDetails key.
 */
package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.ProductItem
import com.velnerix.bbm.app.net.model.specification.Specification

/** One wish list: its line items (product details, specification, quantity) and its total value. */
data class WishListDetailsResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes
    )

    data class Attributes(
        @SerializedName("wishlistLineItems")
        val wishlistLineItems: List<LineItem> = emptyList(),
        @SerializedName("totals")
        val totals: Totals
    )

    /**
     * specification may be null, and quantity is a plain Int.
     */
    data class LineItem(
        @SerializedName("wishlistLineItemId")
        val wishlistLineItemId: String,
        @SerializedName("productDetails")
        val product: ProductItem,
        @SerializedName("specification")
        val specification: Specification?,
        @SerializedName("quantity")
        val quantity: Int
    )

    data class Totals(
        @SerializedName("totalValue")
        val totalValue: Value
    )

    /**
     * Unlike the order service's text amounts, amount here is a Double. A figure such as 19.99 is
     * therefore held in binary floating point and may not be exact.
     */
    data class Value(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("currencyCode")
        val currencyCode: String
    )
}
