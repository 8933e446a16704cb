/*
 * Common contract for rows of the basket list: each row gives a view type from the nested enum, a
 * content string and a stable id.
 */
package com.velnerix.bbm.app.domain.model.basket

interface BasketListItem {

    enum class BasketListItemViewType {
        APPLY_DISCOUNT_ITEM,
        LOYALTY_CARD_ITEM,
        PROMOTION_ITEM,
        REMOVED_INFO_ITEM,
        BULK_THRESHOLD_INFO_ITEM,
        BASKET_ITEM,
        BASKET_TOTALS,
        SAVED_FOR_LATER_HEADING,
        SAVED_FOR_LATER_DESCRIPTION,
        SAVED_FOR_LATER_ITEM,
        EMPTY_BASKET_LARGE_ITEM,
        EMPTY_BASKET_SMALL_ITEM,
        PAYMENT_INFO_FOOTER,
        SECTION_DIVIDER_ITEM,
        SELLER_HEADER_ITEM,
        MARKETPLACE_INFO_ITEM,
        MESSAGE_DIVIDER_ITEM
    }

    val itemViewType: BasketListItemViewType

    /**
     * BasketItem fills this with its data class toString.
     */
    val content: String

    val itemId: String
}
