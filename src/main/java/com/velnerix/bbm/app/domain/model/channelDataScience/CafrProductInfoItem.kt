/*
 * Marks the CAFR_PRODUCT_INFO row, using the instance's default toString as its id.
 */
package com.velnerix.bbm.app.domain.model.channelDataScience

class CafrProductInfoItem : FbtItem {
    override val itemId: String get() = toString()
    override val itemViewType: FbtItem.FbtItemViewType get() = FbtItem.FbtItemViewType.CAFR_PRODUCT_INFO
}
