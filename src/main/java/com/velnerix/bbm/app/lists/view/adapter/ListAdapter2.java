/*
 * Base for RecyclerView list adapters that compare items through ItemDiffCallback. It declares
 * operations for items, loading and the empty state, plus a listener for item clicks and retries.
 */
package com.velnerix.bbm.app.lists.view.adapter;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

public abstract class ListAdapter2 extends ListAdapter {

  public ListAdapter2() {
    super(new ItemDiffCallback());
  }
  public abstract void addItems(List<? extends Object> items);

  public abstract void clearItems();

  public abstract void hideLoading();

  public abstract void setItems(List<? extends Object> items);

  public abstract void showEmpty();

  public abstract void showLoading();

  public interface ItemListener {
    void onItemClick(Object item);
    void onRetry();
  }
}
