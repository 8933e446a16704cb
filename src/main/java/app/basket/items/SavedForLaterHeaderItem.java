/*
 * Basket list row for the saved-for-later heading, holding the saved item count. Equality, hash
 * and content follow the count, while the id is always the SAVED_FOR_LATER_HEADING name, so a new
 * count keeps the row id and changes only its content.
 */
package app.basket.items;

import com.velnerix.bbm.app.domain.model.basket.BasketListItem;
import listitem.ListItemContent;

/**
 * Item which represents the saved for later heading with the saved item count.
 */
public final class SavedForLaterHeaderItem implements BasketListItem, ListItemContent {

  private final int savedItemCount;

  public SavedForLaterHeaderItem(int savedItemCount) {
    this.savedItemCount = savedItemCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SavedForLaterHeaderItem)) {
      return false;
    }
    SavedForLaterHeaderItem other = (SavedForLaterHeaderItem) o;
    return savedItemCount == other.savedItemCount;
  }

  @Override
  public String getContent() {
    // A count of 3, for example, gives content "3".
    return String.valueOf(savedItemCount);
  }

  @Override
  public String getItemId() {
    return BasketListItemViewType.SAVED_FOR_LATER_HEADING.toString();
  }

  @Override
  public BasketListItemViewType getItemViewType() {
    return BasketListItemViewType.SAVED_FOR_LATER_HEADING;
  }

  @Override
  public int hashCode() {
    // The count itself is the hash, which matches equals comparing counts.
    return savedItemCount;
  }

  @Override
  public String toString() {
    return "SavedForLaterHeaderItem(savedItemCount=" + savedItemCount + ")";
  }
}
