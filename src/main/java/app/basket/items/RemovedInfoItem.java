package app.basket.items;

import com.velnerix.bbm.app.domain.model.basket.BasketListItem;

/**
 * List item which informs that products have been removed from the basket.
 */
public final class RemovedInfoItem implements BasketListItem {

  @Override
  public String getContent() {
    // With no toString override, id and content come from Object.toString and usually differ per
    // instance.
    return toString();
  }

  @Override
  public String getItemId() {
    return toString();
  }

  @Override
  public BasketListItemViewType getItemViewType() {
    return BasketListItemViewType.REMOVED_INFO_ITEM;
  }
}
