/*
 * Deserializes a customer email-info JSON body shaped as data holding type, id and attributes.
 * Unlike CustomerDetailsResponse, data is public and there are no flattening getters, so callers
 * walk data?.attributes themselves.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class CustomerEmailInfoResponse(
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

    /**
     * The Boolean flags are nullable, so an absent key gives null, which stays distinct from an
     * explicit false.
     */
    data class Attributes(
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("accountType")
        val accountType: String? = null,
        @SerializedName("isLoyaltyMember")
        val isLoyaltyMember: Boolean? = null,
        @SerializedName("shouldBeProcessedAsMigrated")
        val shouldBeProcessedAsMigrated: Boolean? = null,
        @SerializedName("optedPelvaZa")
        val optedPelvaZa: List<String>? = null
    )
}
