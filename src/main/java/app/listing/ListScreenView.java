/*
 * Extends ListScreen with calls to show or hide the list header.
 */
package app.listing;

import screen.ListScreen;

public interface ListScreenView extends ListScreen {
  public void showListHeader();
  
  public void hideListHeader();
}
