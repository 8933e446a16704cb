package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName

/** The customer's wish lists: one resource per list, each with its id and name. */
data class WishListsSummaryResponse(
    @SerializedName("data")
    val data: List<Data> = emptyList()
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes
    )

    data class Attributes(
        @SerializedName("wishlistId")
        val wishListId: String,
        @SerializedName("name")
        val name: String
    )
}
