/*
 * Basket list row for the large empty-basket notice, holding only whether the user is logged in.
 * Equality, hash and content all follow that one flag, while the id and view type are fixed.
 */
package app.basket.items;

import com.velnerix.bbm.app.domain.model.basket.BasketListItem;

/**
 * Item which represents information about empty basket (large variant).
 */
public final class EmptyBasketLargeItem implements BasketListItem {

  private final boolean userLoggedIn;

  public EmptyBasketLargeItem(boolean userLoggedIn) {
    this.userLoggedIn = userLoggedIn;
  }

  public final boolean getUserLoggedIn() {
    return userLoggedIn;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EmptyBasketLargeItem)) {
      return false;
    }
    EmptyBasketLargeItem other = (EmptyBasketLargeItem) o;
    return userLoggedIn == other.userLoggedIn;
  }

  @Override
  public String getContent() {
    // Content is "true" or "false", so it changes with the login state while the id stays the
    // same.
    return String.valueOf(userLoggedIn);
  }

  @Override
  public String getItemId() {
    return BasketListItemViewType.EMPTY_BASKET_LARGE_ITEM.toString();
  }

  @Override
  public BasketListItemViewType getItemViewType() {
    return BasketListItemViewType.EMPTY_BASKET_LARGE_ITEM;
  }

  @Override
  public int hashCode() {
    // Yields 1 when logged in and 0 when logged out, so the hash agrees with equals, which
    // compares only the flag.
    int flag = userLoggedIn ? 1 : 0;
    return flag != 0 ? 1 : flag;
  }

  @Override
  public String toString() {
    return "EmptyBasketLargeItem(isUserLoggedIn=" + userLoggedIn + ")";
  }
}
