/*
 * Order-list row carrying a total price, its currency code and an integer totalPriceOrRefund
 * value.
 */
package app.order.items

data class TotalPriceOrRefundItem(
    val totalPriceOrRefund: Int,
    val totalPrice: Double,
    val currencyCode: String) : OrderListItem {
    override val itemViewType: OrderListItem.OrderItemType = OrderListItem.OrderItemType.PRICE_OR_REFUND_TOTAL
}
