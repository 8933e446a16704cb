/*
 * Groups current, earlier and unit prices with savings and taxes; without @SerializedName, JSON
 * keys must equal the property names.
 */
package com.velnerix.bbm.app.net.model.product

data class Pricing(
    val currencyCode: String?,
    val currentPrice: Price?,
    val wasPrice: Price?,
    val wasUnitPrice: Price?,
    val wasWasPrice: Price?,
    val saving: Double?,
    val unitSaving: Double?,
    val currentUnitPrice: Price?,
    val unitCode: String?,
    val taxes: List<Tax>?,
    val unitPriceDisplay: Boolean?,
    val containerType: String?
)
