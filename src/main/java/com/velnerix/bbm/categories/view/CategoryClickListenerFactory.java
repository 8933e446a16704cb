/*
 * Contract that turns one Category into a View.OnClickListener.
 */
package com.velnerix.bbm.categories.view;

import android.view.View;

import com.velnerix.bbm.app.domain.model.categories.Category;

public interface CategoryClickListenerFactory {
  View.OnClickListener createClickListener(Category result);
}
