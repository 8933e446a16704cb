/*
 * Gson binding types for a JSON list of order summaries: each Data entry under the top-level data
 * key carries an id, a type, its Attributes and optional Relationships from the sibling file, and
 * every SerializedName gives the exact JSON key that is read.
 */
package com.velnerix.bbm.app.net.model.orderhistory

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderSummariesResponse(
        @SerializedName("data")
        val data: List<Data>
) {
    /**
     * Only relationships may be null.
     */
    data class Data(
            @SerializedName("attributes")
            val attributes: Attributes,
            @SerializedName("id")
            val id: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("relationships")
            val relationships: Relationships?
    ) {
        /**
         * The JSON key orderStatus fills orderStatusResponse, and parsing submittedDate depends on
         * the Gson instance's date format.
         */
        data class Attributes(
                @SerializedName("internalOrderStatus")
                val internalOrderStatus: String,
                @SerializedName("orderNumber")
                val orderNumber: String,
                @SerializedName("orderStatus")
                val orderStatusResponse: String,
                @SerializedName("orderType")
                val orderType: String,
                @SerializedName("paymentRequired")
                val paymentRequired: Boolean,
                @SerializedName("orderValue")
                val orderValue: OrderValue,
                @SerializedName("submittedDate")
                val submittedDate: Date
        ) {
            /**
             * amount stays text beside its currencyCode, and nothing here parses it.
             */
            data class OrderValue(
                    @SerializedName("amount")
                    val amount: String,
                    @SerializedName("currencyCode")
                    val currencyCode: String
            )
        }
    }
}
