/*
 * Order list row holding a delivery cost, its currency and an integer value, with a fixed view
 * type.
 */
package app.order.items

data class DeliveryCostOrRefundItem(
    val deliveryCostOrRefund: Int,
    val deliveryCost: Double,
    val currencyCode: String
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.COST_OR_REFUND_DELIVERY
}
