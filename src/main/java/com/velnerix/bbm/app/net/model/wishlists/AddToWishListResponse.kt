/*
 * Maps the Gson reply to adding to a wish list, where data carries the creation time, name and
 * wishlist id, and meta carries any warnings as AtgError entries.
 */
package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.guest.AtgError

data class AddToWishListResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("meta")
    val meta: Meta
) {

    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes
    )

    data class Attributes(
        @SerializedName("dateTimeCreated")
        val dateTimeCreated: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("wishlistId")
        val wishlistId: String
    )

    data class Meta(
        @SerializedName("warnings")
        val warnings: List<AtgError> = emptyList()
    )

}
