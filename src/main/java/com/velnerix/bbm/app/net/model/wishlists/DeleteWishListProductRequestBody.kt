/*
 * Builds the request body that removes one wish list line item: create pairs the given id with the
 * fixed type "wishListLineItem".
 */
package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName

class DeleteWishListProductRequestBody(
    @SerializedName("data")
    val `data`: Array<Data>
) {


    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("id")
        val id: String
    )

    companion object {
        private const val TYPE = "wishListLineItem"
        fun create(
            id: String
        ): DeleteWishListProductRequestBody {
            // The data array always holds one entry here, though the constructor itself takes an
            // array of any length.
            return DeleteWishListProductRequestBody(
                data = arrayOf(
                    Data(
                        type = TYPE,
                        id = id
                    )
                )
            )
        }
    }
}
