/*
 * Gives typed access to a label row: a LinearLayout root with one TextView under
 * R.id.labelRowText. bind finds the label and throws a NullPointerException naming the ID if it is
 * absent. inflate builds the tree from R.layout.label_row and then calls bind.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView label;

  private LabelRowBinding(LinearLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A view under R.id.labelRowText that is not a TextView causes a ClassCastException at the
   * assignment, not the missing-ID message.
   */
  public static LabelRowBinding bind(View rootView) {
    int id = R.id.labelRowText;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LabelRowBinding((LinearLayout) rootView, label);
  }

  public static LabelRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is created detached and added only on request, so a caller that passes false must
    // attach getRoot() itself.
    View root = inflater.inflate(R.layout.label_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
