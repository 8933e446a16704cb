// Generated-style view binding for res/layout/view_categories_sort_button.xml.
package com.velnerix.bbm.categories.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a single-TextView layout whose root is the bound view itself; there are no child lookups
 * and no inflate helpers.
 */
public final class ViewCategoriesSortButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCategoriesSortButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesSortButtonBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what keeps a null root from becoming a
    // binding with a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a TextView throws ClassCastException here.
    return new ViewCategoriesSortButtonBinding((TextView) rootView);
  }
}
