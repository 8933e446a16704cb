/*
 * Binds a LinearLayout root and one label TextView inside it. inflate builds the layout from
 * BasketLayoutIds.linearLabel and hands the root to bind, which requires the label and otherwise
 * throws a NullPointerException naming its ID.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearLabelBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, taken by casting the root.
   */
  public final LinearLayout contentLayout;

  public final TextView labelText;

  private LinearLabelBinding(LinearLayout rootView,
      LinearLayout contentLayout, TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(BasketLayoutIds.linearLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearLabelBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast comes first, so a root of the wrong type throws ClassCastException before the
      // label is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.linearLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LinearLabelBinding((LinearLayout) rootView, contentLayout, labelText);
    }
    // Turns ViewIds.linearLabelText into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
