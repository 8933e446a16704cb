/*
 * Connects an already-built header view, rooted at a LinearLayout, to two images, a FlexboxLayout,
 * a RelativeLayout and a text view. There is no inflate. bind looks up five children by id in a
 * fixed order, casts the root for container, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

import com.google.android.flexbox.FlexboxLayout;

public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  /**
   * The root itself under another name, set by the cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ProductHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImage,
      @NonNull LinearLayout container, @NonNull FlexboxLayout flexbox, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView labelText, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.container = container;
    this.flexbox = flexbox;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set. If headerBadge and headerFlexbox exist but
    // headerLayout does not, the message names headerLayout, and the icon and label are never
    // searched.
    missingId: {
      id = ViewIds.headerBadge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.headerFlexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the badge and flexbox were found.
      LinearLayout container = (LinearLayout) rootView;
      id = ViewIds.headerLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.headerIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.headerLabel;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // badgeImage and iconImage are both ImageView, so swapping them would compile; the order
      // must match the constructor.
      return new ProductHeaderBinding((LinearLayout) rootView, badgeImage, container, flexbox,
          iconImage, labelText, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
