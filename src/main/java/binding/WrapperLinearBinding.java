/*
 * Wraps a LinearLayout root that has no required children, exposing it both as the root and as
 * container.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WrapperLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private WrapperLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapperLinearBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root out of the non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;
    return new WrapperLinearBinding((LinearLayout) rootView, container);
  }
}
