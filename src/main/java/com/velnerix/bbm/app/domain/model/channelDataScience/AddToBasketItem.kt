/*
 * Marks the add-to-basket row; its id is the instance's default toString.
 */
package com.velnerix.bbm.app.domain.model.channelDataScience

class AddToBasketItem : FbtItem {
    override val itemId: String get() = toString()
    override val itemViewType: FbtItem.FbtItemViewType get() = FbtItem.FbtItemViewType.ADD_TO_BASKET
}
