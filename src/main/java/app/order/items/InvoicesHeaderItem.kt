/*
 * Order list header for invoices; the invoice list may be null and is untyped.
 */
package app.order.items

data class InvoicesHeaderItem(
    val allInvoicesCreated: Boolean,
    val invoices: List<Any>?
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.INVOICES_HEADER
}
