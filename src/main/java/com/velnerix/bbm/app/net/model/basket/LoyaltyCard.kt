/*
 * Gson model of a loyalty card, holding its membership number, scheme name and the promotions
 * attached to it.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class LoyaltyCard(
    @SerializedName("membershipNumber")
    val membershipNumber: String,
    @SerializedName("membershipSchemeName")
    val membershipSchemeName: String,
    @SerializedName("promotions")
    val promotions: List<RawPromotion>
)
