/*
 * Builds the body for a basket merge request: create wraps the caller's origin basket and profile
 * ids in fixed type and action values, and Gson writes it as data holding attributes and type.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

/**
 * Class object used for serialising the basket merge request
 */
data class AtgMergeBasketRequestBody(
    @SerializedName("data")
    val data: Data
) {
    companion object {
        /**
         * Bodies built through create always carry these two values, but the public constructors
         * still accept any others.
         */
        private const val BASKET_ACTION = "Copy"
        private const val TYPE = "basketMergeDetails"

        /**
         * The ids are not checked, so empty strings go straight into the attributes.
         */
        fun create(originBasketId: String, originProfileId: String) =
            AtgMergeBasketRequestBody(
                data = Data(
                    attributes = Attributes(
                        originBasketId = originBasketId,
                        originProfileId = originProfileId,
                        basketAction = BASKET_ACTION
                    ),
                    type = TYPE
                )
            )
    }

    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("type")
        val type: String
    )

    data class Attributes(
        @SerializedName("originBasketId")
        val originBasketId: String,
        @SerializedName("originProfileId")
        val originProfileId: String,
        @SerializedName("basketAction")
        val basketAction: String
    )
}
