/*
 * Basket list row for the apply-discount button. Content, id and view type all come from the
 * APPLY_DISCOUNT_ITEM view type, so any two instances report the same id and content.
 */
package app.basket.items;

import com.velnerix.bbm.app.domain.model.basket.BasketListItem;

/**
 * Item which represents the Apply discount button
 */
public final class ApplyDiscountItem implements BasketListItem {

  @Override
  public String getContent() {
    return BasketListItemViewType.APPLY_DISCOUNT_ITEM.toString();
  }

  @Override
  public String getItemId() {
    return BasketListItemViewType.APPLY_DISCOUNT_ITEM.toString();
  }

  @Override
  public BasketListItemViewType getItemViewType() {
    return BasketListItemViewType.APPLY_DISCOUNT_ITEM;
  }
}
