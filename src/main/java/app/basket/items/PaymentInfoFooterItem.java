/*
 * Basket list row for the payment info footer that is also a ListItemContent. Content, id and view
 * type are all the PAYMENT_INFO_FOOTER view type, so instances carry no state.
 */
package app.basket.items;

import com.velnerix.bbm.app.domain.model.basket.BasketListItem;
import listitem.ListItemContent;

/**
 * Item which represents the payment info footer
 */
public final class PaymentInfoFooterItem implements BasketListItem, ListItemContent {

  @Override
  public String getContent() {
    return BasketListItemViewType.PAYMENT_INFO_FOOTER.toString();
  }

  @Override
  public String getItemId() {
    return BasketListItemViewType.PAYMENT_INFO_FOOTER.toString();
  }

  @Override
  public BasketListItemViewType getItemViewType() {
    return BasketListItemViewType.PAYMENT_INFO_FOOTER;
  }
}
