/*
 * Holds one return value read by Gson from JSON, mapping capitalised keys such as UnitReturnAmount
 * onto camel-case properties.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * Amounts come twice, as Doubles and as the L10nAmount and L10nTaxAmount strings, and no property
 * has a default.
 */
data class ReturnValue(@SerializedName("UnitReturnIndex") val unitReturnIndex: Double,
                       @SerializedName("L10nAmount") val l10nAmount: String,
                       @SerializedName("L10nTaxAmount") val l10nTaxAmount: String,
                       @SerializedName("UnitReturnAmount") val unitReturnAmount: Double,
                       @SerializedName("UnitReturnTaxAmount") val unitReturnTaxAmount: Double,
                       @SerializedName("Quantity") val quantity: Double,
                       @SerializedName("Currency") val currency: String)
