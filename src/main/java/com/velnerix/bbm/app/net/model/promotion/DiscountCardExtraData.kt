/*
 * Holds discount card details for Gson serialisation: the constructor arguments are wrapped in a
 * fixed-type envelope whose attributes carry the cardholder name and expiry.
 */
package com.velnerix.bbm.app.net.model.promotion

import com.google.gson.annotations.SerializedName

/**
 * Additional card details sent with a discount card promotion.
 */
class DiscountCardExtraData(nameOnCard: String?, expiryMonth: String, expiryYear: String) {
    @SerializedName("type") val type = "discountCardDetails"

    /**
     * Only nameOnCard may be null; both expiry parts must be given to build this object.
     */
    @SerializedName("attributes") val attributes = Attributes(nameOnCard, expiryMonth, expiryYear)

    data class Attributes(
        @SerializedName("nameOnCard") val nameOnCard: String?,
        @SerializedName("expiryMonth") val expiryMonth: String,
        @SerializedName("expiryYear") val expiryYear: String
    )
}
