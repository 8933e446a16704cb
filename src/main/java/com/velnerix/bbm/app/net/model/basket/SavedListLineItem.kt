/*
 * Gson model of a saved-list line item, in which a type and id wrap an attributes object with
 * quantity, EAN, specification and product details.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.ProductItem
import com.velnerix.bbm.app.net.model.specification.Specification

data class SavedListLineItem(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("savedListLineItemId")
        val savedListLineItemId: String,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("ean")
        val ean: String,
        @SerializedName("specification")
        val specification: Specification,
        @SerializedName("productDetails")
        val productItem: ProductItem
    )
}
