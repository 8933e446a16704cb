/*
 * Binds a layout whose only bound view is its FrameLayout root; inflate builds it from
 * BasketLayoutIds.frame, and bind wraps the root without any child lookups.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import basketres.BasketLayoutIds;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FrameBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(BasketLayoutIds.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameBinding bind(View rootView) {
    // With no child lookups, this explicit check is what rejects a null root; a non-null root of
    // another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameBinding((FrameLayout) rootView);
  }
}
