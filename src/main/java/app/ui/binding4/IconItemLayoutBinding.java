/*
 * View binding for a list-style row: a LinearLayout root with an icon inside its own container, a
 * title and a subtitle. inflate() creates the row from its layout resource and optionally adds it
 * to a parent. It then delegates to bind(), which resolves the four children by id or throws
 * naming the first missing one.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;


public final class IconItemLayoutBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout iconContainer;

  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView titleText;

  private IconItemLayoutBinding(LinearLayout root, LinearLayout iconContainer, ImageView icon,
      TextView subtitleText, TextView titleText) {
    this.root = root;
    this.iconContainer = iconContainer;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * params. When attachToParent is true the view is added by hand before binding. In that case
   * parent must be non-null, because addView is called on it directly.
   */
  public static IconItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.iconItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds iconContainer, icon, subtitleText and titleText in that order, and the first null ends
   * the search. The root is cast to LinearLayout only after all four are found.
   */
  public static IconItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new IconItemLayoutBinding((LinearLayout) rootView, iconContainer, icon, subtitleText,
          titleText);
    }
    // id still holds the failed lookup's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
