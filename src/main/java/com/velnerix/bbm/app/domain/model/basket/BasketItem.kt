/*
 * Basket line for the basket list: carries purchase and product prices and server warning codes,
 * derives two price flags, and identifies itself to the list as a BASKET_ITEM row keyed by id.
 */
package com.velnerix.bbm.app.domain.model.basket

import com.velnerix.bbm.app.domain.model.Product

data class BasketItem(
    val id: String,
    val shippingMethodType: String?,
    val priceAtPurchase: Double,
    val quantity: Int,
    val fullProduct: Product,
    val pricePerUnit: Double?,
    val unitPriceForProduct: Double?,
    val originalPriceForProduct: Double,
    val totalPriceForProduct: Double,
    val totalNetPriceForProduct: Double,
    val productDiscountCode: String?,
    val warningCodes: List<BasketWarningCode>,
    val deliveryMessage: String? = null
) : BasketListItem {

    val showPriceChangedWarning get() = warningCodes.contains(BasketWarningCode.ITEM_PRICE_CHANGED)
    /**
     * A null unit price always counts as changed; 9.99 against 9.99 does not.
     */
    val isPriceChanged get() = this.unitPriceForProduct != this.originalPriceForProduct

    override val content: String get() = this.toString()

    override val itemViewType: BasketListItem.BasketListItemViewType get() = BasketListItem.BasketListItemViewType.BASKET_ITEM

    override val itemId: String get() = id
}
