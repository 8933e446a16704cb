/*
 * Describes one tax line parsed by Gson: taxable base and charged amount as Price objects, a rate
 * percentage and several code strings.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * Group and jurisdiction IDs are JSON arrays, so one tax may carry several of each.
 */
data class Tax(@SerializedName("TaxableAmount") val taxableAmount: Price,
               @SerializedName("Amount") val amount: Price,
               @SerializedName("Percent") val percent: Double,
               @SerializedName("TaxGroupID") val taxGroupId: ArrayList<TaxGroupId>,
               @SerializedName("TaxJurisdictionID") val taxJurisdictionId: ArrayList<String>,
               @SerializedName("TaxType") val taxType: String,
               @SerializedName("TaxSubType") val taxSubType: String,
               @SerializedName("ProductTaxClassificationCode") val productTaxClassificationCode: String,
               @SerializedName("PosTaxCode") val posTaxCode: String)
