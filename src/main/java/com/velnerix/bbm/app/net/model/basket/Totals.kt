/*
 * Holds a basket's totals as parsed from JSON: a type string and an attributes object with two
 * counts and fourteen TotalValue amounts. Gson matches each field to its SerializedName key.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

/**
 * Gson does not call this constructor, so a key absent from the JSON leaves its field null despite
 * the non-null Kotlin type.
 */
data class Totals(
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val attributes: Attributes
) {
    /**
     * Only payOnDeliveryServiceCharge is declared nullable. Its `= null` default applies only when
     * this class is built in Kotlin code, not when Gson parses it.
     */
    data class Attributes(
        @SerializedName("totalProducts")
        val totalProducts: Int,
        @SerializedName("totalProductsQuantity")
        val totalProductsQuantity: Int,
        @SerializedName("totalValue")
        val totalValue: TotalValue,
        @SerializedName("subTotalGrossValue")
        val subTotalGrossValue: TotalValue,
        @SerializedName("totalDeliveryCharge")
        val totalDeliveryCharge: TotalValue,
        @SerializedName("standardDeliveryCharge")
        val standardDeliveryCharge: TotalValue,
        @SerializedName("premiumDeliveryCharge")
        val premiumDeliveryCharge: TotalValue,
        @SerializedName("deliverySurcharge")
        val deliverySurcharge: TotalValue,
        @SerializedName("totalTaxValue")
        val totalTaxValue: TotalValue,
        @SerializedName("totalSavings")
        val totalSavings: TotalValue,
        @SerializedName("totalProductSavings")
        val totalProductSavings: TotalValue,
        @SerializedName("totalOrderSavings")
        val totalOrderSavings: TotalValue,
        @SerializedName("totalDeliverySavings")
        val totalDeliverySavings: TotalValue,
        @SerializedName("totalValueExcludingDelivery")
        val totalValueExcludingDelivery: TotalValue,
        @SerializedName("payOnDeliveryServiceCharge")
        val payOnDeliveryServiceCharge: TotalValue? = null
    )
}
