package app.basket.items;

/**
 * The type of the item's seller
 */
public enum SellerType {
  /**
   * There are only two seller kinds, and messages is built from both through values().
   */
  NON_MARKETPLACE_SELLER,
  MARKETPLACE_SELLER;

  private static final kotlin.enums.EnumEntries messages = kotlin.enums.EnumEntriesKt.enumEntries(
      SellerType.values());
}
