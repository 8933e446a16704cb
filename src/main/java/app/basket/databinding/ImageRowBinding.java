/*
 * Binds a row layout whose LinearLayout root holds a title text, an icon ImageView and a value
 * text. inflate builds it from BasketLayoutIds.imageRow and passes the root to bind. bind looks up
 * the three children by ID in order and throws on the first one that is missing.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view; bind fills it by casting the root, not by a lookup.
   */
  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView valueText;

  private ImageRowBinding(LinearLayout rootView, LinearLayout contentLayout,
      TextView titleText, ImageView iconImage, TextView valueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(BasketLayoutIds.imageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageRowBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing view is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id holds the ID being searched, so a break leaves it on the first absent child; if the
      // icon is missing, the value text is never looked up.
      id = ViewIds.imageRowTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.imageRowIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.imageRowValueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ImageRowBinding((LinearLayout) rootView, contentLayout, titleText, iconImage,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
