/*
 * Wraps a layout whose root is itself a TextView; bind rejects null and casts, with no child
 * lookups.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new TextLabelBinding((TextView) rootView);
  }
}
