/*
 * Marks the CAPL_PRODUCT_INFO row, using the instance's default toString as its id.
 */
package com.velnerix.bbm.app.domain.model.channelDataScience

class CaplProductInfoItem : FbtItem {
    override val itemId: String get() = toString()
    override val itemViewType: FbtItem.FbtItemViewType get() = FbtItem.FbtItemViewType.CAPL_PRODUCT_INFO
}
