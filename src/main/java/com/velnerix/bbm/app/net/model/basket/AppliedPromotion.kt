/*
 * Models one promotion applied to a basket as Gson reads it from JSON, with a type tag and an
 * attributes object nested under a top-level "data" key.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class AppliedPromotion(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        /**
         * The JSON key promoCode is read into rawPromoCode, and the saving is parsed with the
         * TotalValue model.
         */
        data class Attributes(
            @SerializedName("promoCode")
            val rawPromoCode: String,
            @SerializedName("priority")
            val priority: Int,
            @SerializedName("description")
            val description: String,
            @SerializedName("promoType")
            val promoType: String,
            @SerializedName("saving")
            val saving: TotalValue
        )
    }
}
