/*
 * Request body that nests a customer id, a fixed type and an optional loyalty membership under
 * data, for Gson to serialize.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class LoyaltyRemoveRequestBody(
    @SerializedName("data")
    val data: Data,
) {
    private companion object {
        private const val TYPE = "customerUpdate"
    }

    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,

        @SerializedName("id")
        val id: String,
    ) {
        /**
         * Declared in the class body rather than the constructor, so callers cannot change the
         * customerUpdate type.
         */
        @SerializedName("type")
        val type: String = TYPE

        data class Attributes(
            val loyaltySchemeMembership: LoyaltyMembership?
        )
    }
}
