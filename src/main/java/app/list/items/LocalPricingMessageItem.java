/*
 * List item with constant id and name strings and view type 5, shared by every instance.
 */
package app.list.items;

public final class LocalPricingMessageItem implements ListItem{
  @Override public String getId() {return "LOCAL_PRICING_MESSAGING_ITEM_ID";}

  @Override public String getName() {return "LOCAL_PRICING_MESSAGING_ITEM_NAME";}

  @Override public int getItemViewType() {return 5;}
}
