/*
 * Holds one tax group's figures from JSON: its TaxGroupId, codes, three Price amounts, a percent
 * and a tax type.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * Only posTaxCode is nullable, defaulting to null, and its key alone starts lowercase.
 */
data class TaxSummaryGroup(
    @SerializedName("TaxGroupID")
    val taxGroupId: TaxGroupId,
    @SerializedName("posTaxCode")
    val posTaxCode: String? = null,
    @SerializedName("ProductTaxClassificationCode")
    val productTaxClassificationCode: String,
    @SerializedName("Amount")
    val amount: Price,
    @SerializedName("TaxableAmountWithoutTax")
    val taxableAmountWithoutTax: Price,
    @SerializedName("TaxableAmountx")
    val taxableAmountx: Price,
    @SerializedName("Percent")
    val percent: Double,
    @SerializedName("TaxType")
    val taxType: String
)
