/*
 * Binds a LinearLayout row holding title text and value text. inflate creates it from the
 * nestedRow layout, optionally attaches it, and calls bind. bind resolves the title, casts the
 * root, then resolves the value. The root fills both rootView and innerLayout, and a missing child
 * raises an exception naming its id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Layouts;
import app.bbm.ViewIds;

public final class NestedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView valueText;

  private NestedRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout innerLayout, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.innerLayout = innerLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params for parent. It is added by
    // hand only when attachToParent is true.
    View root = inflater.inflate(Layouts.nestedRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.nestedRowTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A non-LinearLayout root whose title exists throws
      // ClassCastException before valueText is checked, while one missing the title still reports
      // that id first.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = ViewIds.nestedRowValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // innerLayout receives the root itself, just as rootView does, so both fields are one
      // object.
      return new NestedRowBinding(linearLayout, titleText, linearLayout, valueText);
    }
    // getResourceName turns the failing id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
