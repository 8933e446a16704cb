/*
 * Models a basket's VAT breakdown as Gson deserializes it: a Vat wraps one nested Attributes
 * object, whose fields are filled from the JSON keys named in @SerializedName. There is no logic
 * here; values only flow from parsing to readers.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

/**
 * The figures sit one level down, under the "attributes" key. Gson can leave a non-null Kotlin
 * property null when its key is absent.
 */
data class Vat(
        @SerializedName("attributes")
        val attributes: Attributes
) {
    /**
     * Ten TotalValue fields: four totals come as ex-VAT and inc-VAT pairs (whole transaction,
     * discount, CC, delivery), plus single tax and shipping values.
     */
    data class Attributes(
            @SerializedName("transactionTax")
            val transactionTax: TotalValue,
            @SerializedName("transactionTotalExVat")
            val transactionTotalExVat: TotalValue,
            @SerializedName("transactionTotalDiscountExVat")
            val transactionTotalDiscountExVat: TotalValue,
            @SerializedName("transactionCCTotalExVat")
            val transactionCCTotalExVat: TotalValue,
            @SerializedName("transactionCCTotalIncVat")
            val transactionCCTotalIncVat: TotalValue,
            @SerializedName("transactionDeliveryTotalExVat")
            val transactionDeliveryTotalExVat: TotalValue,
            @SerializedName("transactionDeliveryTotalIncVat")
            val transactionDeliveryTotalIncVat: TotalValue,
            @SerializedName("transactionShipping")
            val transactionShipping: TotalValue,
            @SerializedName("transactionTotalIncVat")
            val transactionTotalIncVat: TotalValue,
            @SerializedName("transactionTotalDiscountIncVat")
            val transactionTotalDiscountIncVat: TotalValue
    )
}
