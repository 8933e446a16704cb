/*
 * Wraps one OrderSummary as a content row, with the order number as its item id and the summary's
 * string form as its content.
 */
package bbm.orderhistory.list

import app.lists.items.ListItem
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary

data class OrderHistoryItem(val orderSummary: OrderSummary): ListItem {
    override val content: String
        get() = orderSummary.toString()

    override val itemId: String
        get() = orderSummary.orderNumber

    override val itemViewType: ListItem.ListItemType
        get() = ListItem.ListItemType.CONTENT_ITEM
}
