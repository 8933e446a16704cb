// Generated-style view binding for res/layout/view_categories_back_button.xml.
package com.velnerix.bbm.categories.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a layout made of one TextView, so the root and the bound view are the same object and no
 * child is looked up by ID.
 */
public final class ViewCategoriesBackButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCategoriesBackButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesBackButtonBinding bind(@NonNull View rootView) {
    // In Java, casting null to TextView succeeds, so without this check a null argument would
    // return a binding whose root is null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails here with ClassCastException.
    return new ViewCategoriesBackButtonBinding((TextView) rootView);
  }
}
