/*
 * Entry in a list, with a string id, a name and an int view type.
 */
package app.list.items;

public interface ListItem {
  String getId();
  String getName();
  int getItemViewType();
}
