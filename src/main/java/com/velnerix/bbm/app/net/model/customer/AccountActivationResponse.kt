package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

/**
 * Answer of the account activation endpoint. Every field defaults to null, so a missing key or
 * object reads as null.
 */
data class AccountActivationResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("attributes")
        val attributes: Attributes? = null
    )

    data class Attributes(
        @SerializedName("originProfileId")
        val originProfileId: String? = null,
        @SerializedName("originBasketId")
        val originBasketId: String? = null
    )
}
