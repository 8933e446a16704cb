/*
 * Basket list row for the saved-for-later description label. Content, id and view type are all the
 * SAVED_FOR_LATER_DESCRIPTION view type, so every instance looks the same to the list.
 */
package app.basket.items;

import com.velnerix.bbm.app.domain.model.basket.BasketListItem;

/**
 * Item which represents the saved for later description label.
 */
public final class SavedForLaterDescriptionItem implements BasketListItem {

  @Override
  public String getContent() {
    return BasketListItemViewType.SAVED_FOR_LATER_DESCRIPTION.toString();
  }

  @Override
  public String getItemId() {
    return BasketListItemViewType.SAVED_FOR_LATER_DESCRIPTION.toString();
  }

  @Override
  public BasketListItemViewType getItemViewType() {
    return BasketListItemViewType.SAVED_FOR_LATER_DESCRIPTION;
  }
}
