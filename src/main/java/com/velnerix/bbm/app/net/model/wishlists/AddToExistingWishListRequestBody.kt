/*
 * Builds the Gson-mapped body for adding one line item to an existing wish list: create places the
 * EAN, quantity and optional specification in Attributes and wraps them in a Data envelope with a
 * fixed request type.
 */
package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.specification.Specification

data class AddToExistingWishListRequestBody(
    @SerializedName("data")
    val data: Data
) {

    companion object {

        private const val REQUEST_TYPE = "wishListLineItemCreate"

        /**
         * Sets the type to wishListLineItemCreate and passes quantity and ean through unchecked; a
         * null specification stays null in Attributes.
         */
        fun create(ean: String, quantity: Int, specification: Specification?) = AddToExistingWishListRequestBody(
            data = Data(
                type = REQUEST_TYPE,
                attributes = Attributes(
                    quantity = quantity,
                    ean = ean,
                    specification = specification
                )
            )
        )

    }

    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: Attributes
    )

    data class Attributes(
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("ean")
        val ean: String,
        @SerializedName("specification")
        val specification: Specification?
    )

}
