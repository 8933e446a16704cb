/*
 * Maps an order type string onto OrderType.
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.domain.model.orderhistory.OrderType;

public abstract class OrderTypeParser {

  public static final OrderType parseOrderType(String value) {
    OrderType orderType;
    // Matching is case-sensitive, so null, "order" or any other unmatched string falls through to
    // NOT_USED.
    if (kotlin.text.StringsKt.equals(value, "Order", false)) {
      orderType = OrderType.ORDER;
    } else {
      orderType = kotlin.text.StringsKt.equals(value, "Return", false) ? OrderType.RETURN : OrderType.NOT_USED;
    }
    return orderType;
  }
}
