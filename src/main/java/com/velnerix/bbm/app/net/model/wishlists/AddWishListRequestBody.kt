/*
 * Builds the request body, keyed by Gson's SerializedName names, that creates a wish list holding
 * one product line. The companion's create nests the caller's values into Line, then Attributes,
 * then Data, and Data fills type with the private "wishListCreate" constant unless a caller passes
 * another type. A null specification is stored as null.
 */
package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.specification.Specification

data class AddWishListRequestBody(
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("type")
        val type: String = REQUEST_TYPE
    )

    data class Attributes(
        @SerializedName("name")
        val name: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("line")
        val line: Line
    )

    data class Line(
        @SerializedName("ean")
        val ean: String,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("specification")
        val specification: Specification?
    )

    companion object {
        private const val REQUEST_TYPE = "wishListCreate"

        /**
         * Each body made here holds exactly one Line. Quantity gets no range check, so a zero or
         * negative value goes into the request unchanged.
         */
        fun create(name: String, customerId: String, ean: String, quantity: Int, specification: Specification?) = AddWishListRequestBody(
            data = Data(
                attributes = Attributes(
                    name = name,
                    customerId = customerId,
                    line = Line(
                        ean = ean,
                        quantity = quantity,
                        specification = specification
                    )
                )
            )
        )
    }
}
