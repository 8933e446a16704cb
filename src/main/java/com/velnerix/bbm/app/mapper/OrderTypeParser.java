package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.domain.model.orderhistory.OrderType;

public abstract class OrderTypeParser {

  public static final OrderType parseOrderType(String value) {
    OrderType orderType;
    // "Order" is tried before "Return", and a value matching neither becomes OrderType.NOT_USED.
    if (kotlin.text.h_2.x(value, "Order", false, 2, null)) {
      orderType = OrderType.ORDER;
    } else {
      orderType = kotlin.text.h_2.x(value, "Return", false, 2, null) ? OrderType.RETURN : OrderType.NOT_USED;
    }
    return orderType;
  }
}
