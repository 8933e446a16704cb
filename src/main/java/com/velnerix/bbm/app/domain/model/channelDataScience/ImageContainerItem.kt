/*
 * Marks the IMAGE_CONTAINER row, using the instance's default toString as its id.
 */
package com.velnerix.bbm.app.domain.model.channelDataScience

class ImageContainerItem : FbtItem {
    override val itemId: String get() = toString()
    override val itemViewType: FbtItem.FbtItemViewType get() = FbtItem.FbtItemViewType.IMAGE_CONTAINER
}
