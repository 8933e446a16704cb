/*
 * Stateless order list entry exposed as a single INSTANCE through a private constructor;
 * getItemViewType always returns PAYMENT_HEADER.
 */
package app.order.items;

public final class PaymentHeaderItem implements OrderListItem {
    public static final PaymentHeaderItem INSTANCE = new PaymentHeaderItem();

    private static final OrderItemType itemType = OrderItemType.PAYMENT_HEADER;

    private PaymentHeaderItem() {
    }

    @Override
    public OrderItemType getItemViewType() {
        return itemType;
    }
}
