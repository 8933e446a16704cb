/*
 * Gson maps an error body about bulk delivery into these classes, reached as data.attributes. It
 * holds the minimum bulk order value and the value of bulk items already in the basket, each as an
 * amount with its currency code.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class BulkDeliveryException(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        data class Attributes(
            @SerializedName("minBulkOrderValue")
            val minBulkOrderValue: MinBulkOrderValue,
            @SerializedName("bulkItemsValueInBasket")
            val bulkItemsValueInBasket: BulkItemsValueInBasket
        ) {
            /**
             * Both value classes have the same shape, with the amount parsed as a Double beside
             * its currency code.
             */
            data class MinBulkOrderValue(
                @SerializedName("amount")
                val amount: Double,
                @SerializedName("currencyCode")
                val currencyCode: String
            )

            data class BulkItemsValueInBasket(
                @SerializedName("amount")
                val amount: Double,
                @SerializedName("currencyCode")
                val currencyCode: String
            )
        }
    }
}
