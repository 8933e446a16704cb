/*
 * Binds a LinearLayout that holds three TextViews to typed fields. bind() fetches the labels in
 * order and throws NullPointerException naming the first missing one.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  private TextRowsBinding(LinearLayout rootView, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextRowsBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing label's ID. With
    // the second and third labels both absent, only the second is reported.
    missingId: {
      id = ResourceIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The root cast happens only here, after all three labels are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new TextRowsBinding((LinearLayout) rootView, firstLabel, secondLabel, thirdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
