/*
 * Order list row for an amount paid on delivery, with a label id and currency.
 */
package app.order.items

data class PayOnDeliveryItem(
        val labelId: Int,
        val amount: Double,
        val currencyCode: String
) : OrderListItem {
    /**
     * Exact comparison: only 0.0 counts as zero, 0.001 does not.
     */
    val zeroAmount: Boolean = amount == 0.0
    override val itemViewType = OrderListItem.OrderItemType.PAY_ON_DELIVERY

    private companion object
}
