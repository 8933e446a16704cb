/*
 * Holds one basket snapshot: its line items, saved-for-later items, promotions and warnings, plus
 * totals as doubles in the given currency code.
 */
package com.velnerix.bbm.app.domain.model.basket

import com.velnerix.bbm.app.domain.model.Product

/**
 * Collection store, loyalty card, bulk order values and pay-on-delivery charge may be null, and
 * data-class equality compares every constructor field.
 */
data class Basket(
    val basketId: String,
    val collectionStoreId: String?,
    val loyaltyCardSchemeName: String?,
    val loyaltyCardNumberEnding: String?,
    val promotions: List<PromotionItem>,
    val basketItems: List<BasketItem>,
    val savedForLaterItems: List<SavedForLaterItem>,
    val totalProductQuantity: Int,
    val totalQuantity: Int,
    val totalAmountExcludingDelivery: Double,
    val totalAmount: Double,
    val transactionTotalDiscountIncVat: Double,
    val subTotalGrossAmount: Double,
    val totalSavings: Double,
    val totalDeliveryChargeAmount: Double,
    val currencyCode: String,
    val minimumBulkOrderValue: Double?,
    val currentBulkOrderValue: Double?,
    val warningStatusCode: Int,
    val marketplaceType: MarketplaceType,
    val warnings: List<Warning>,
    val payOnDeliveryServiceCharge: Double?
) {
    /**
     * Rebuilt on each read from basketItems in their order, so saved-for-later items are excluded
     * and an empty basket gives an empty list.
     */
    val productList: List<Product>
        get() = basketItems.map { basketItem -> basketItem.fullProduct }
}
