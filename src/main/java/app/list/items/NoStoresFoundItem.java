/*
 * List item with constant id and name strings and view type 4.
 */
package app.list.items;

public final class NoStoresFoundItem implements ListItem{
  @Override public String getId() {return "NO_STORES_FOUND_ITEM_ID";}

  @Override public String getName() {return "NO_STORES_FOUND_ITEM_NAME";}

  @Override public int getItemViewType() {return 4;}
}
