/*
 * Gson maps a coupon JSON body, nested as data then attributes, to its coupon code and promotions.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        /**
         * Promotions reuse RawPromotion, the same type DiscountCard carries.
         */
        data class Attributes(
            @SerializedName("couponCode")
            val couponCode: String,
            @SerializedName("promotions")
            val promotions: List<RawPromotion>
        )
    }
}
