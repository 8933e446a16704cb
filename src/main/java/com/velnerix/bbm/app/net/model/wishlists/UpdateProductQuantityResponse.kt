package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.ProductItem

data class UpdateProductQuantityResponse(
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("attributes")
        val attributes: Attributes
    )

    /**
     * ean is an Int here but a String in the request bodies. A value above 2147483647, such as a
     * 13-digit EAN, cannot be read into it.
     */
    data class Attributes(
        @SerializedName("wishlistLineItemId")
        val wishlistLineItemId: String,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("ean")
        val ean: Int,
        @SerializedName("product")
        val product: ProductItem
    )
}
