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

  private static final fr.a_2 messages = fr.b_2.a(
      SellerType.values());
}
