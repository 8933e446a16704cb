/*
 * Builds the request body that changes the quantity of one wish list line item. create writes the
 * same lineItemId into both Data.id and Attributes.id, and sets the type to
 * "wishListLineItemUpdate". Callers using the constructor directly must supply the type and both
 * ids themselves.
 */
package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName

class UpdateProductQuantityRequestBody(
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

    data class Attributes(
        @SerializedName("id")
        val id: String,
        @SerializedName("quantity")
        val quantity: Int
    )

    companion object {
        private const val REQUEST_TYPE = "wishListLineItemUpdate"
        /**
         * For example, create("42", 3) gives a data id of "42", an attributes id of "42" and a
         * quantity of 3. The quantity is not checked.
         */
        fun create(
            lineItemId: String,
            quantity: Int
        ): UpdateProductQuantityRequestBody =
            UpdateProductQuantityRequestBody(
                data = Data(
                    type = REQUEST_TYPE,
                    id = lineItemId,
                    attributes = Attributes(
                        id = lineItemId,
                        quantity = quantity
                    )
                )
            )
    }
}
