/*
 * Describes the transaction-history JSON reply for Gson: a data array whose entries carry an id, a
 * type and nested purchase attributes.
 */
package com.velnerix.bbm.app.net.model.transactions

import com.google.gson.annotations.SerializedName

data class TransactionsHistoryResponse(
    @SerializedName("data")
    val data: List<Data>
) {
    data class Data (
        @SerializedName("id")
        val id: String,

        @SerializedName("type")
        val type: String,

        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        /**
         * Date, time and currency stay as the JSON's strings, the JSON key storeName fills the
         * property store, and the total is a Double.
         */
        data class Attributes (
            @SerializedName("transactionNumber")
            val transactionNumber: String,

            @SerializedName("purchaseDate")
            val purchaseDate: String,

            @SerializedName("purchaseTime")
            val purchaseTime: String,

            @SerializedName("storeName")
            val store: String,

            @SerializedName("totalAmountIncVat")
            val totalAmountIncVat: Double,

            @SerializedName("currency")
            val currency: String
        )
    }
}
