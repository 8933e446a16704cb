/*
 * Gives typed access to a header row: a LinearLayout root holding one required TextView under
 * R.id.headerRowText. inflate creates the tree from R.layout.header_row and always passes it
 * through bind, so a returned binding always has a non-null label.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView label;

  private HeaderRowBinding(LinearLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only one child is checked, so the error path runs inline without a labelled block. The
   * exception text is "Missing required view with ID: " followed by the resource name from
   * getResourceName.
   */
  public static HeaderRowBinding bind(View rootView) {
    int id = R.id.headerRowText;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HeaderRowBinding((LinearLayout) rootView, label);
  }

  public static HeaderRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params but is attached to only if attachToParent is true; a null
    // parent is acceptable only when that flag is false.
    View root = inflater.inflate(R.layout.header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
