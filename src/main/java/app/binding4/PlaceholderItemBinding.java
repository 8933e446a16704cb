// Generated-style view binding for res/layout/scan_and_go_basket_placeholder_item.xml.
package app.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * The whole layout is one TextView, so the binding holds just the root and needs no child lookups.
 */
public final class PlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PlaceholderItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check makes a null root fail with an exception
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    return new PlaceholderItemBinding((TextView) rootView);
  }
}
