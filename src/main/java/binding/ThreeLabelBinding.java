/*
 * Binds a FrameLayout holding four AppCompatTextView children. inflate creates the tree from the
 * threeLabel layout, adds it to parent when requested, and calls bind. bind looks the four
 * children up by id in order and throws with the resource name of the first one absent. Each field
 * is therefore set whenever a binding exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Layouts;
import app.bbm.ViewIds;

public final class ThreeLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  /** ChevronView's second text, shown beside the label when the rating has appended text. */
  @NonNull
  public final AppCompatTextView chevronAGTextView;

  private ThreeLabelBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView thirdLabel,
      @NonNull AppCompatTextView chevronAGTextView) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.chevronAGTextView = chevronAGTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching supplies layout params for parent, and the inflated
    // root, not parent, is what gets bound.
    View root = inflater.inflate(Layouts.threeLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeLabelBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the failure message names the missing label.
    int id;
    missingId: {
      // Lookups run first, second, third, then chevronAGTextView. With several missing, only the
      // earliest is reported.
      id = ViewIds.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.thirdLabel;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Required like the other three, so a layout without this id fails bind even when firstLabel
      // through thirdLabel exist.
      id = ViewIds.chevronAGTextView;
      AppCompatTextView chevronAGTextView = ViewBindings.findChildViewById(rootView, id);
      if (chevronAGTextView == null) {
        break missingId;
      }

      // The root is cast only after all four labels have been found.
      return new ThreeLabelBinding((FrameLayout) rootView, firstLabel, secondLabel, thirdLabel,
          chevronAGTextView);
    }
    // Reached only on a break; getResourceName gives the readable name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
