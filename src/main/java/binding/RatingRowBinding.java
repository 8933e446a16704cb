/*
 * Holds a row layout rooted at a LinearLayout with a label and a RatingBar. inflate creates the
 * row from its layout resource and calls bind. bind finds both children by id, label first, and
 * throws a NullPointerException naming the first one absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class RatingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RatingBar ratingBar;

  private RatingRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row, while attaching waits for the explicit
    // addView, done only when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.ratingRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ratingLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new RatingRowBinding((LinearLayout) rootView, labelText, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
