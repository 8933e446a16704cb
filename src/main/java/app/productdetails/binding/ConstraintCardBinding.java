/*
 * Binds a card whose root is a ConstraintLayout holding an image, a title and a subtitle. inflate
 * inflates AppointmentLayoutIds.constraintCard, adds it to the parent if asked, then calls bind.
 * bind looks up the three children in that order and returns a binding that holds them, or throws
 * an exception that names the first ID it could not find.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.analytics.search.AppointmentLayoutIds;
import bbm.browse.R;

public final class ConstraintCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  private ConstraintCardBinding(ConstraintLayout rootView, ImageView image, TextView title,
      TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintCardBinding bind(View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it on the missing view. For
    // example, if the image and title are found but the subtitle is not, the exception names
    // R.id.cardSubtitle.
    missingId: {
      id = R.id.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new ConstraintCardBinding((ConstraintLayout) rootView, image, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ConstraintCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // addView runs only when attachToParent is true, and then parent must be non-null. With false,
    // the caller must add getRoot() to a parent itself.
    View root = inflater.inflate(AppointmentLayoutIds.constraintCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
