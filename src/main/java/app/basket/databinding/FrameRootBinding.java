/*
 * Binds a layout with no bound children: inflate builds it from BasketLayoutIds.frameRoot, and
 * bind only checks the root and casts it to FrameLayout.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import basketres.BasketLayoutIds;
import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FrameRootBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameRootBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(BasketLayoutIds.frameRoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameRootBinding bind(View rootView) {
    // This is the only validation bind performs; a non-null root that is not a FrameLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameRootBinding((FrameLayout) rootView);
  }
}
