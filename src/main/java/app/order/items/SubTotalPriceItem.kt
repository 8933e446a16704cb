/*
 * Order-list row carrying a subtotal amount with its currency code.
 */
package app.order.items

data class SubTotalPriceItem(
    val subTotalPrice: Double,
    val currencyCode: String) : OrderListItem {
    override val itemViewType: OrderListItem.OrderItemType = OrderListItem.OrderItemType.PRICE_SUBTOTAL
}
