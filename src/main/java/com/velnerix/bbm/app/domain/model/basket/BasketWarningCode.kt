/*
 * Basket line warnings; BasketItem uses ITEM_PRICE_CHANGED to show a price warning.
 */
package com.velnerix.bbm.app.domain.model.basket

enum class BasketWarningCode {
    OFFER_FOR_EXISTING_LINE_WAS_CHANGED,
    ITEM_PRICE_CHANGED,
    ITEM_WAS_REMOVED,
    OFFER_IS_NOT_PURCHASABLE
}
