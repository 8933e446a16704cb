/*
 * Holds the Gson-mapped reply to adding an item to an existing wish list, with the entry id and
 * type in Data and the name and owning wishlistId in Attributes.
 */
package com.velnerix.bbm.app.net.model.wishlists

import com.google.gson.annotations.SerializedName

data class AddToExistingWishListResponse(
    @SerializedName("data")
    var data: Data
) {
    data class Data(
        @SerializedName("id")
        var id: String,
        @SerializedName("attributes")
        var attributes: Attributes,
        @SerializedName("type")
        var type: String
    )

    data class Attributes(
        @SerializedName("name")
        var name: String,
        @SerializedName("wishlistId")
        var wishlistId: String
    )
}
