/*
 * Binds a quantity item: a LinearLayout root holding an image, a title, a subtitle and a
 * ProductQuantityEditText input. inflate inflates R.layout.quantity_item, adds it to the parent if
 * asked, and passes the root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first ID that is absent.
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
import com.velnerix.bbm.app.view.ProductQuantityEditText;

public final class QuantityItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  /**
   * The input is typed as ProductQuantityEditText, so the view under R.id.quantityInput must be
   * that class or a subclass of it.
   */
  public final ProductQuantityEditText quantity;

  private QuantityItemBinding(LinearLayout rootView, ImageView image, TextView title,
      TextView subtitle, ProductQuantityEditText quantity) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.quantity = quantity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuantityItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.quantityImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.quantityTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.quantitySubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.quantityInput;
      // The input lookup runs last. A wrong view type under R.id.quantityInput throws
      // ClassCastException at this assignment, but only after the image, title and subtitle have
      // been found.
      ProductQuantityEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      return new QuantityItemBinding((LinearLayout) rootView, image, title, subtitle, quantity);
    }
    // id holds the ID whose lookup broke out of the block. For example, if the subtitle is
    // missing, the message names R.id.quantitySubtitle and the input is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static QuantityItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the attach step explicit
    // and optional.
    View root = inflater.inflate(R.layout.quantity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
