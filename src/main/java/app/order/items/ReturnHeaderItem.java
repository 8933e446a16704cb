/*
 * Value-like order list entry that holds an item quantity and a title reference and always reports
 * RETURN.
 */
package app.order.items;

public final class ReturnHeaderItem implements OrderListItem {

  private final int itemQuantity;

  private final int returnTitleRef;

  private final OrderItemType itemType = OrderItemType.RETURN;

  public ReturnHeaderItem(int itemQuantity, int returnTitleRef) {
    this.itemQuantity = itemQuantity;
    this.returnTitleRef = returnTitleRef;
  }

  public final int getItemQuantity() {
    return itemQuantity;
  }

  public final int getReturnTitleRef() {
    return returnTitleRef;
  }

  @Override
  public OrderItemType getItemViewType() {
    return itemType;
  }

  /**
   * itemType is left out of equality because it is the same constant for every instance. The
   * instanceof check also makes null compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ReturnHeaderItem)) return false;
    ReturnHeaderItem returnHeaderItem = (ReturnHeaderItem)other;
    if (itemQuantity != returnHeaderItem.itemQuantity) return false;
    if (returnTitleRef != returnHeaderItem.returnTitleRef) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode returns the int itself, so quantity 2 and title ref 5 give 2 * 31 + 5 = 67,
    // and equal items hash alike.
    return Integer.hashCode(itemQuantity) * 31 + Integer.hashCode(returnTitleRef);
  }

  @Override
  public String toString() {
    return "ReturnHeaderItem(" +
        "itemQuantity=" + itemQuantity + ", " +
        "returnTitleRef=" + returnTitleRef +
        ")";
  }
}
