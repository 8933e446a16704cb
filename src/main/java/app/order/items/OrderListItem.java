/*
 * Order list rows expose their kind through getItemViewType, which returns one OrderItemType
 * constant per row kind, such as delivery options, price lines, payments and returns.
 */
package app.order.items;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public interface OrderListItem {
  OrderItemType getItemViewType();

  public static enum OrderItemType {
    CLICK_COLLECT,

    CLICK_COLLECT_FULFILMENT_CENTER,

    HOME_DELIVERY,

    TRANSPORT_COMPANY_DELIVERY,

    COURIER_DELIVERY,

    FULFILMENT_CENTER_DELIVERY,

    LOCKER_DELIVERY,

    BULK_DELIVERY,

    MARKETPLACE_DELIVERY,

    HELP_FOOTER,

    BASKET_ITEM,

    PRICE_SUBTOTAL,

    PRICE_OR_REFUND_TOTAL,

    COST_OR_REFUND_DELIVERY,

    PROMOTION,

    PAYMENT_HEADER,

    PAYMENT,

    PAYMENT_CARD,

    LOYALTY_CARD,

    RETURN,

    CANCELLED_ORDER,

    INVOICES_HEADER,

    DEPOSIT_PAY,

    OUTSTANDING_BALANCE,

    PAY_ON_DELIVERY;

    /**
     * Built from values(), which lists constants in declaration order. Inserting or moving a
     * constant above changes that order and the ordinal() of each later constant.
     */
    private static final EnumEntries<OrderItemType> entries =
        EnumEntriesKt.enumEntries(values());
  }
}
