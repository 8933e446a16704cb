/*
 * Binds an ImageView badge, an ImageView icon and a TextView title inside a ConstraintLayout root.
 * Callers must inflate the layout themselves and pass its root to bind. bind resolves the children
 * in a fixed order.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;

public final class ConstraintImagePairBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView badge;

  public final ImageView icon;

  public final TextView title;

  private ConstraintImagePairBinding(ConstraintLayout rootView, ImageView badge, ImageView icon,
      TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintImagePairBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run badge, icon, then title. The first null stops the search, so each call reports
      // at most one missing ID and never checks the later ones.
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The title sits under R.id.iconTitle. A view under that ID that is not a TextView fails
      // with ClassCastException at this assignment, not with the missing-ID message.
      id = R.id.iconTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // every child has been found.
      return new ConstraintImagePairBinding((ConstraintLayout) rootView, badge, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
