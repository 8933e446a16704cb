/*
 * Order list row for a loyalty card; being a plain class, it compares by identity.
 */
package app.order.items

class LoyaltyCardItem(
        val loyaltyCardSchemeName: String,
        val loyaltyCardNumberEnding: String
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.LOYALTY_CARD
}
