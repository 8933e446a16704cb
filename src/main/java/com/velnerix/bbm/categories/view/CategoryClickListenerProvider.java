/*
 * Supplies the click listener to attach to a given category's view.
 */
package com.velnerix.bbm.categories.view;

import android.view.View;

import com.velnerix.bbm.app.domain.model.categories.Category;

public interface CategoryClickListenerProvider {
    View.OnClickListener createClickListener(Category category);
}
