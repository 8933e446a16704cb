/*
 * Gson model of a monetary amount: a numeric value, a currency code, a localized amount string and
 * seven optional descriptors that default to null.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * JSON key capitalization is mixed ("value" is lowercase, the rest are not), so each
 * SerializedName string must match the payload exactly while the Kotlin property names can change
 * freely.
 */
data class Price(
        @SerializedName("value") val value: Double,
        @SerializedName("Currency") val currency: String,
        @SerializedName("L10nAmount") val l10nAmount: String,
        @SerializedName("AmountType") val amountType: String? = null,
        @SerializedName("TotalType") val totalType: String? = null,
        @SerializedName("TypeCode") val typeCode: String? = null,
        @SerializedName("TaxIncludedInTaxableAmountFlag") val taxIncludedInTaxableAmountFlag: Boolean? = null,
        @SerializedName("SegmentID") val segmentId: String? = null,
        @SerializedName("ScaleQuantity") val scaleQuantity: Int? = null,
        @SerializedName("PriceType") val priceType: String? = null
)
