/*
 * Describes the JSON body of one transaction's details as nested Kotlin data classes that Gson
 * fills by reflection, matching each property to the key named in its SerializedName annotation.
 * The outer wrapper holds one Data object, whose Attributes carry the receipt itself: store, line
 * items, deposits, payments and tax breakdown. Nothing here computes or checks values, so callers
 * read the fields as parsed.
 */
package com.velnerix.bbm.app.net.model.transactions

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.Attributes as ProductAttributes

/**
 * Without a no-arg constructor, Gson creates these objects without calling their constructors, so
 * a key missing from the JSON leaves the property null despite its non-null Kotlin type.
 */
data class TransactionDetailsResponse(
        @SerializedName("data")
        val data: Data
) {
    data class Data(
            @SerializedName("attributes")
            val attributes: Attributes,
            @SerializedName("type")
            val type: String
    ) {
        /**
         * Money values stay as sent, as Doubles, and nothing here ties totalAmountIncVat or
         * totalReturnsIncVat to the line items or payments.
         */
        data class Attributes(
                @SerializedName("currency")
                val currency: String,
                @SerializedName("deposits")
                val deposits: List<Deposit>,
                @SerializedName("id")
                val id: String,
                @SerializedName("lineItems")
                val lineItems: List<LineItem>,
                @SerializedName("transactionNumber")
                val transactionNumber: String,
                @SerializedName("purchaseDate")
                val purchaseDate: String,
                @SerializedName("purchaseTime")
                val purchaseTime: String,
                @SerializedName("store")
                val store: Store,
                @SerializedName("loyaltyCardNumber")
                val loyaltyCardNumber: String,
                @SerializedName("totalAmountIncVat")
                val totalAmountIncVat: Double,
                @SerializedName("totalReturnsIncVat")
                val totalReturnsIncVat: Double,
                @SerializedName("payments")
                val payments: List<Payment>,
                @SerializedName("taxDetails")
                val taxDetails: List<Tax>
        ) {
            data class Deposit(
                    @SerializedName("amount")
                    val amount: Double,
                    @SerializedName("depositType")
                    val depositType: String,
                    @SerializedName("description")
                    val description: String
            )

            /**
             * product reuses the product model's Attributes type, imported as ProductAttributes so
             * the name does not clash with the enclosing Attributes class.
             */
            data class LineItem(
                    @SerializedName("description")
                    val description: String,
                    @SerializedName("ean")
                    val ean: String,
                    @SerializedName("quantity")
                    val quantity: Int,
                    @SerializedName("totalPriceIncVat")
                    val totalPriceIncVat: Double,
                    @SerializedName("product")
                    val product: ProductAttributes
            )

            data class Payment(
                    @SerializedName("tenderType")
                    val tenderType: String,
                    @SerializedName("amount")
                    val amount: Double
            )

            /**
             * address is a list of strings, so a multi-line address arrives as separate entries in
             * JSON order.
             */
            data class Store(
                    @SerializedName("address")
                    val address: List<String>,
                    @SerializedName("name")
                    val name: String,
                    @SerializedName("postalCode")
                    val postalCode: String,
                    @SerializedName("telephone")
                    val telephone: String
            )

            /**
             * rate is an Int, so a JSON rate with a fractional part, such as 20.5, fails to parse
             * instead of being rounded.
             */
            data class Tax(
                    @SerializedName("type")
                    val type: String,
                    @SerializedName("amount")
                    val amount: Double,
                    @SerializedName("rate")
                    val rate: Int
            )
        }
    }
}
