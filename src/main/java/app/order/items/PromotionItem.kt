/*
 * Order list row naming a promotion with its value and currency, always of the promotion type.
 */
package app.order.items

data class PromotionItem(
        val currencyCode: String,
        val promotionName: String,
        val promotionValue: Double
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.PROMOTION
}
