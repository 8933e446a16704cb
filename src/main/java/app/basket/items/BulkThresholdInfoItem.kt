/*
 * Models a row that compares the current bulk order value with the minimum in one currency, and
 * its content is the data class toString, so it reflects every field.
 */
package app.basket.items

import com.velnerix.bbm.app.domain.model.basket.BasketListItem
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.BULK_THRESHOLD_INFO_ITEM

data class BulkThresholdInfoItem(
    val minimumBulkOrderValue: Double,
    val currentBulkOrderValue: Double,
    val currencyCode: String
) : BasketListItem {
    override val content: String
        get() = toString()

    /**
     * The id is the constant view type name, which all instances share.
     */
    override val itemId: String
        get() = BULK_THRESHOLD_INFO_ITEM.toString()

    override val itemViewType: BasketListItemViewType
        get() = BULK_THRESHOLD_INFO_ITEM
}
