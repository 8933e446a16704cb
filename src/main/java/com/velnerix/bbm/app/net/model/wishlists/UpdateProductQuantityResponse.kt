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
     * ean is a String, as in the request bodies, so a 13-digit EAN can be read.
     */
    data class Attributes(
        @SerializedName("wishlistLineItemId")
        val wishlistLineItemId: String,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("ean")
        val ean: String,
        @SerializedName("product")
        val product: ProductItem
    )
}
