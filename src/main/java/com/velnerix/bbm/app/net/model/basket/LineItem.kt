/*
 * Gson maps one basket line item from JSON into these data classes: a type and id, plus a nested
 * attributes object with prices, quantity, product data and optional discounts. Matching relies
 * only on the SerializedName keys, so renaming a Kotlin property keeps decoding intact, while
 * changing a key string stops that field from being filled.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.ProductItem
import com.velnerix.bbm.app.net.model.specification.Specification

data class LineItem (
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("attributes") val attributes: Attributes
){
    /**
     * Every price uses the shared TotalValue type. Only specification and discounts are declared
     * nullable, and the productDetails key fills productItem.
     */
    data class Attributes (
        @SerializedName("basketLineItemId") val basketLineItemId: String,
        @SerializedName("lineNumber") val lineNumber: Int,
        @SerializedName("lastModified") val lastModified: String,
        @SerializedName("ean") val ean: String,
        @SerializedName("specification") val specification: Specification?,
        @SerializedName("shippingMethodType") val shippingMethodType: String,
        @SerializedName("originalPrice") val originalPrice: TotalValue,
        @SerializedName("unitPrice") val unitPrice: TotalValue,
        @SerializedName("netPrice") val netPrice: TotalValue,
        @SerializedName("extendedNetPrice") val extendedNetPrice: TotalValue,
        @SerializedName("extendedPrice") val extendedPrice: TotalValue,
        @SerializedName("lineQty") val lineQty: Int,
        @SerializedName("taxAmount") val taxAmount: TotalValue,
        @SerializedName("authorisingUserId") val authorisingUserId: String,
        @SerializedName("product") val product: Product,
        @SerializedName("taxCode") val taxCode: String,
        @SerializedName("lineItemType") val lineItemType: String,
        @SerializedName("productDetails") val productItem: ProductItem,
        @SerializedName("discounts") val discounts: List<Discount>?
    ) {
        /**
         * Holds a link (rel, href and method) to the product rather than the product's own data.
         */
        data class Product (
            @SerializedName("rel") val rel: String,
            @SerializedName("href") val href: String,
            @SerializedName("method") val method: String
        )

        /**
         * The keys discountAmount and discountReasonCode fill value and discountCode.
         */
        data class Discount (
                @SerializedName("discountAmount") val value: TotalValue,
                @SerializedName("discountReasonCode") val discountCode: String
        )
    }
}
