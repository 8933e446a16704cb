/*
 * Gson request body for merging baskets that nests the anonymous token under data and then
 * attributes, so it serializes as data.attributes.anonymousToken.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class MergeBasketRequestBody(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        data class Attributes(
            @SerializedName("anonymousToken")
            val anonymousToken: String
        )
    }
}
