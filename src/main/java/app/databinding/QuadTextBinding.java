/*
 * Holds four text views of the quadText layout: a label and three values. inflate creates the
 * layout, attaches it when asked and calls bind. bind looks up the first value, the label, the
 * second value and the third value in that order, and throws naming the first id it cannot find.
 * These are the same ids OrderDetailRowBinding uses for firstValueText, rowLabelText,
 * secondValueText and thirdValueText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;
import resources.ResourceLayouts;

public final class QuadTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstValueText;

  /**
   * Filled from the view under the rowLabelText id, not from an id named labelText.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final TextView thirdValueText;

  private QuadTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstValueText,
      @NonNull TextView labelText, @NonNull TextView secondValueText,
      @NonNull TextView thirdValueText) {
    this.rootView = rootView;
    this.firstValueText = firstValueText;
    this.labelText = labelText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(ResourceLayouts.quadText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadTextBinding bind(@NonNull View rootView) {
    // On a missing child, leaves the block with its id for the error below.
    int id;
    // The lookup order differs from the field order: the label is tried second. So with
    // firstValueText present and the label missing, rowLabelText is the name reported.
    missingId: {
      id = ResourceIds.firstValueText;
      TextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = ResourceIds.rowLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.secondValueText;
      TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = ResourceIds.thirdValueText;
      TextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new QuadTextBinding((LinearLayout) rootView, firstValueText, labelText,
          secondValueText, thirdValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
