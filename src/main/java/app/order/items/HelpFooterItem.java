/*
 * Stateless order list entry with one shared INSTANCE, since the constructor is private. It always
 * reports HELP_FOOTER as its view type.
 */
package app.order.items;

public final class HelpFooterItem implements OrderListItem {
    public static final HelpFooterItem INSTANCE = new HelpFooterItem();

    private static final OrderItemType itemType = OrderItemType.HELP_FOOTER;

    private HelpFooterItem() {}

    @Override
    public OrderItemType getItemViewType() {
        return itemType;
    }
}
