/*
 * Gives typed access to a caption row: a LinearLayout root with one required TextView. inflate
 * builds the view tree from R.layout.caption_row and passes the root to bind, which finds the
 * label under R.id.captionRowText and stores both views.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView label;

  private CaptionRowBinding(LinearLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If the label lookup returns null, bind throws a NullPointerException that names the ID, for
   * example "Missing required view with ID: package:id/captionRowText". It never returns a binding
   * whose label is null. The root is cast to LinearLayout only after the label is found.
   */
  public static CaptionRowBinding bind(View rootView) {
    int id = R.id.captionRowText;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CaptionRowBinding((LinearLayout) rootView, label);
  }

  public static CaptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets a non-null parent supply layout params
    // without attaching. The view is attached only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.caption_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
