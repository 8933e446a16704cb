/*
 * Builds the nested data/attributes body for creating a promotion, serialised by Gson. The
 * constructor takes flat, partly nullable card fields and nests them into Data and then
 * Attributes, attaching card data only when a full expiry is known.
 */
package com.velnerix.bbm.app.net.model.promotion

import androidx.annotation.VisibleForTesting

import com.google.gson.annotations.SerializedName

class PromotionRequestBody(
    promotionType: String,
    promoCodeOrNumber: String,
    thirdPartyVoucherCode: String?,
    nameOnCard: String?,
    expiryMonth: String?,
    expiryYear: String?
) {
    /**
     * Card data is attached only when expiryMonth and expiryYear are both non-null. For example,
     * month "05" with a null year gives null cardData, and nameOnCard is then dropped too.
     */
    @VisibleForTesting
    @SerializedName("data")
    val data = Data(
        promotionType, promoCodeOrNumber, thirdPartyVoucherCode,
        if (expiryMonth == null || expiryYear == null) null else
            DiscountCardExtraData(nameOnCard, expiryMonth, expiryYear)
    )

    class Data(
        promotionType: String, promoCodeOrNumber: String, thirdPartyVoucherCode: String?,
        discountCardExtraData: DiscountCardExtraData?
    ) {
        @SerializedName("type") val type = "createPromotion"

        // Argument order differs from Data's constructor: card data comes before the voucher code,
        // following the field order of Attributes.
        @SerializedName("attributes") val attributes = Attributes(promotionType, promoCodeOrNumber,
            discountCardExtraData, thirdPartyVoucherCode)

        data class Attributes(
            @SerializedName("promoType") val promotionType: String,
            @SerializedName("promoCodeOrNumber") val promoCodeOrNumber: String,
            @SerializedName("cardData") val discountCardExtraData: DiscountCardExtraData?,
            @SerializedName("thirdPartyVoucherCode") val thirdPartyVoucherCode: String?
        )
    }
}
