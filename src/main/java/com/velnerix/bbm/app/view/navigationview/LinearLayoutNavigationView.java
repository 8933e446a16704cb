/*
 * Tracks one active child index and marks it by setting activated on the matching ItemsProvider
 * view, clearing it on all others. setItemsProvider rebuilds the children and replays the active
 * index to listeners. onItemClick only notifies listeners, with userDriven true, and does not
 * change the active index. setActiveItem changes the index and notifies with userDriven false. The
 * index is kept across state saves by wrapping the parent state in a Bundle.
 */
package com.velnerix.bbm.app.view.navigationview;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;


/**
 * {@link LinearLayout} implementation that provides the ability to visually display the
 * active state for any of the contained child elements.
 *
 */
public class LinearLayoutNavigationView extends LinearLayout implements ItemClickListener {

  /**
   * The value -1 means no active item; initialize changes it to 0.
   */
  protected int activeItem = -1;

  protected ItemsProvider itemsProvider;

  /**
   * Holds ItemSelectionListener objects in a raw list, with duplicates rejected by
   * addSelectionListener.
   */
  protected List listeners;

  public LinearLayoutNavigationView(Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);

    initialize();
  }

  @Override
  public void onItemClick(View view) {
    int index = indexOfChild(view);

    // indexOfChild returns -1 for views that are not direct children, so clicks from such views
    // are ignored.
    if (index >= 0) {
      notifySelected(index, true);
    }
  }

  protected void updateActiveState(int activeItem) {
    if (itemsProvider != null) {
      int itemCount = itemsProvider.getCount();

      for (int i = 0; i < itemCount; ++i) {
        View view = itemsProvider.getView(i);

        // At most one view ends up activated; an index of -1, or one past the count, deactivates
        // them all.
        view.setActivated(i == activeItem);
      }
    }
  }

  public void addSelectionListener(final ItemSelectionListener selectionListener) {
    if (!listeners.contains(selectionListener)) {
      listeners.add(selectionListener);
    }
  }

  protected void notifySelected(int index, boolean userDriven) {
    // Walks from last added to first, so the most recently added listener is called first.
    for (int i = listeners.size() - 1; i >= 0; --i) {
      ItemSelectionListener selectionListener = (ItemSelectionListener)listeners.get(i);

      selectionListener.onItemSelected(index, userDriven);
    }
  }

  protected void initialize() {
    listeners = new ArrayList();

    // Moves activeItem from -1 to 0 without notifying anyone; no provider exists yet, so no view
    // is activated until refreshItems runs.
    applyActiveItem(0, false);
  }

  protected void refreshItems() {
    // Rebuild the children from the items provider
    removeAllViews();

    if (itemsProvider != null) {
      int itemCount = itemsProvider.getCount();

      for (int i = 0; i < itemCount; ++i) {
        View childView = itemsProvider.getView(i);

        // Inserting at index i keeps the provider's order and each child's own layout params.
        addView(childView, i, childView.getLayoutParams());
      }

      // Re-apply the active item just in case it needs it
      if (getActiveItem() != -1) {
        int activeItem = getActiveItem();
        updateActiveState(activeItem);
        // The replay uses userDriven false, so listeners can tell it apart from a click.
        notifySelected(activeItem, false);
      }

    }
  }

  protected void applyActiveItem(int activeItem, boolean updateState) {
    // Normalising all invalid values
    if (activeItem < 0) {
      // For example, -5 becomes -1, so any negative value matches a stored -1 and changes nothing;
      // indices past the item count are not normalised.
      activeItem = -1;
    }

    if (activeItem != this.activeItem) {
      this.activeItem = activeItem;

      updateActiveState(this.activeItem);

      if (updateState) {
        notifySelected(this.activeItem, false);
      }

    }
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundledState = (Bundle)state;

      // Falls back to 0 when the key is missing and notifies no listener.
      applyActiveItem(bundledState.getInt("ACTIVE_ITEM_STATE_KEY", 0), false);
      // Unwraps the parent's own state so super receives the Parcelable it saved.
      state = bundledState.getParcelable("SUPER_STATE_KEY");
    }

    super.onRestoreInstanceState(state);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();

    // Expand the parcelable into a bundle and store the active state
    Bundle bundledState = new Bundle();

    bundledState.putParcelable("SUPER_STATE_KEY", superState);

    bundledState.putInt("ACTIVE_ITEM_STATE_KEY", activeItem);

    return bundledState;
  }

  public void setActiveItem(int activeItem) {
    applyActiveItem(activeItem, true);
  }

  public void setItemsProvider(ItemsProvider itemsProvider) {
    this.itemsProvider = itemsProvider;

    refreshItems();
  }

  public void setViewVisibility(int visibility) {
    setVisibility(visibility);
  }

  public int getActiveItem() {
    return activeItem;
  }
}
