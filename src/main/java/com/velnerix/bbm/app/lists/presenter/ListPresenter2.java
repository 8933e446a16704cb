/*
 * Declares the lifecycle, loading, refresh and query-change callbacks that a list presenter must
 * handle.
 */
package com.velnerix.bbm.app.lists.presenter;

public interface ListPresenter2 {

  void onStart();

  void onStop();

  void loadItems();

  void refresh();

  void onQueryChanged(String query);
}
