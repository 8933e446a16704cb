/*
 * Binds a row with a LinearLayout root that holds an ImageView and a TextView label. inflate
 * inflates AppointmentLayoutIds.imageTextRow while the IDs come from R. bind resolves
 * R.id.rowImage, then R.id.rowLabel, and builds the binding only when both exist, otherwise it
 * throws.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.analytics.search.AppointmentLayoutIds;
import bbm.browse.R;

public final class ImageTextRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final TextView label;

  private ImageTextRowBinding(LinearLayout rootView, ImageView image, TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageTextRowBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the code after the block can name whichever
      // view was absent. For example, if rowImage is present but rowLabel is not, the exception
      // names R.id.rowLabel.
      id = R.id.rowImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rowLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a wrong root type surfaces as
      // ClassCastException only when the children are present.
      return new ImageTextRowBinding((LinearLayout) rootView, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(AppointmentLayoutIds.imageTextRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
