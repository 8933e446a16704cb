package com.velnerix.bbm.app.view.navigationview;

import android.view.View;

/**
 * Interface definition for a {@link View} that will provide a callback
 * to listen to the clicks of its child elements.
 *
 */
public interface ItemClickListener {
  void onItemClick(View view);

  /**
   * Interface definition for a callback which is triggered when the view's active element changes.
   *
   */
  interface ItemSelectionListener {
    /**
     * userDriven is true only for child clicks. The index can be -1 after a negative
     * setActiveItem.
     */
    void onItemSelected(int index, boolean userDriven);
  }
}
