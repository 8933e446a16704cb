/*
 * Order list entry that always reports CANCELLED_ORDER. It has no state and uses identity
 * equality.
 */
package app.order.items;

public final class CancelledOrderItem implements OrderListItem {
    private final OrderItemType itemType = OrderItemType.CANCELLED_ORDER;

    @Override
    public OrderItemType getItemViewType() {
        return itemType;
    }
}
