/*
 * Gson fills this flat record from a discount card's JSON by the SerializedName keys: membership,
 * holder name, expiry and promotions.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class DiscountCard(
    @SerializedName("expiryMonth")
    val expiryMonth: String,
    @SerializedName("expiryYear")
    val expiryYear: String,
    @SerializedName("membershipNumber")
    val membershipNumber: String,
    @SerializedName("membershipSchemeName")
    val membershipSchemeName: String,
    @SerializedName("nameOnCard")
    val nameOnCard: String,
    @SerializedName("promotions")
    val promotions: List<RawPromotion>
)
