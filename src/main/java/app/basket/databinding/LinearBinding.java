/*
 * Binds a layout whose only bound view is its LinearLayout root; inflate builds it from
 * BasketLayoutIds.linear, and bind wraps the root without looking up any children.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import basketres.BasketLayoutIds;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LinearBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(BasketLayoutIds.linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearBinding bind(View rootView) {
    // This explicit check is the only guard against a null root; a non-null root that is not a
    // LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearBinding((LinearLayout) rootView);
  }
}
