/*
 * Hands out HelpFooterItem.INSTANCE; getFormatter builds nothing of its own.
 */
package bbm.orderhistory.details.mapper;

import app.order.items.HelpFooterItem;

public final class OrderDetailsResourceProvider {
  public final HelpFooterItem getFormatter() {
    return HelpFooterItem.INSTANCE;
  }
}
