/*
 * Binds a layout whose only view is its TextView root; bind throws on null and otherwise casts and
 * wraps the root.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextOnlyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails this cast with ClassCastException.
    return new TextOnlyBinding((TextView) rootView);
  }
}
