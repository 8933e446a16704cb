package app.fendemex.basket;

/**
 * An item shown in the Scan and Go basket list.
 */
public interface BasketListItem {
   /**
    * A row is one of three kinds: a product, the basket total, or the empty-basket placeholder.
    */
   String getContent();

   String getItemId();

   BasketListItem.ViewType getItemViewType();

   public static enum ViewType {
      SCAN_AND_GO_BASKET_PRODUCT_ITEM,
      SCAN_AND_GO_BASKET_TOTAL,
      SCAN_AND_GO_EMPTY_BASKET;

      // Cached entries of this enum.
      private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
   }
}
