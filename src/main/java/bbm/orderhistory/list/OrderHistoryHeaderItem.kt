package bbm.orderhistory.list

import app.lists.items.ListItem

/** Header row of the order list; [hasPendingInvoices] controls its warning. */
class OrderHistoryHeaderItem(var hasPendingInvoices: Boolean = false) : ListItem {

    override val content: String
        get() = hasPendingInvoices.toString()

    /**
     * The id is constant, so every header instance counts as the same list item.
     */
    override val itemId: String
        get() = ListItem.ListItemType.HEADER_ITEM.toString()

    override val itemViewType: ListItem.ListItemType
        get() = ListItem.ListItemType.HEADER_ITEM

}
