/*
 * List item with fixed id and name strings and view type 3; all instances report identical values.
 */
package app.list.items;

public final class LoadingSpinnerItem implements ListItem{
  @Override public String getId() {return "LOADING_SPINNER_ITEM_ID";}

  @Override public String getName() {return "LOADING_SPINNER_ITEM_NAME";}

  @Override public int getItemViewType() {return 3;}
}
