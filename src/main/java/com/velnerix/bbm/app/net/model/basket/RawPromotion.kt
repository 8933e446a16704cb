/*
 * Gson model of one promotion, reading JSON promoCode into rawPromoCode plus its applied flag.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class RawPromotion(
    @SerializedName("promoCode")
    val rawPromoCode: String,
    @SerializedName("applied")
    val applied: Boolean
)
