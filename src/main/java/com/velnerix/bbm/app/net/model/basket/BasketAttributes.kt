/*
 * Maps the basket JSON payload into Kotlin values through Gson, with each field read from the JSON
 * key named in its SerializedName. Nullable types mark the parts the payload may leave out.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Callers must null-check collectionStoreId, discountCard, loyaltyCard, coupons,
 * bulkDeliveryException and basketIndicators. The other lists (appliedPromotions, lineItems,
 * savedListLineItems) are declared non-null, so code can iterate them directly.
 */
data class BasketAttributes(
        @SerializedName("basketId") val basketId: String,
        @SerializedName("collectionStoreId") val collectionStoreId: String?,
        @SerializedName("dateTimeCreated") val dateTimeCreated: Date,
        @SerializedName("originatingStore") val originatingStore: String,
        @SerializedName("tenant") val tenant: String,
        @SerializedName("channel") val channel: String,
        @SerializedName("discountCard") val discountCard: DiscountCard?,
        @SerializedName("loyaltyCard") val loyaltyCard: LoyaltyCard?,
        @SerializedName("appliedPromotions") val appliedPromotions: List<AppliedPromotion>,
        @SerializedName("coupons") val coupons: List<Coupon>?,
        @SerializedName("totals") val totals: Totals,
        @SerializedName("vat") val vat: Vat,
        @SerializedName("lineItems") val lineItems: List<LineItem>,
        @SerializedName("savedListLineItems") val savedListLineItems: List<SavedListLineItem>,
        @SerializedName("bulkDeliveryException") val bulkDeliveryException: BulkDeliveryException?,
        @SerializedName("basketIndicators") val basketIndicators: BasketIndicators?
)
