/*
 * Holds one price with and without tax; JSON amountExTax fills amountExcTax, which may be null.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class Price(
        @SerializedName("amountExTax")
        val amountExcTax: Double?,
        @SerializedName("amountIncTax")
        val amountIncTax: Double
)
