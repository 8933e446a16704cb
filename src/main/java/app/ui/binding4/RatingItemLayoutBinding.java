/*
 * View binding for a LinearLayout item showing an image, a title, a price text and two RatingBars
 * inside a rating container. inflate() creates the item from its layout resource and optionally
 * attaches it to a parent. bind() resolves six children in order and throws naming the first
 * missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;


public final class RatingItemLayoutBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView imageView;

  public final LinearLayout ratingContainer;

  public final TextView priceView;

  public final RatingBar ratingBar;

  /**
   * A second, independent RatingBar that bind() requires just as it requires the first.
   */
  public final RatingBar secondRatingBar;

  public final TextView titleView;

  /**
   * The parameter order follows the lookup order in bind(), not the field declaration order.
   */
  private RatingItemLayoutBinding(LinearLayout root, ImageView imageView, TextView priceView,
      LinearLayout ratingContainer, RatingBar ratingBar, RatingBar secondRatingBar,
      TextView titleView) {
    this.root = root;
    this.imageView = imageView;
    this.priceView = priceView;
    this.ratingContainer = ratingContainer;
    this.ratingBar = ratingBar;
    this.secondRatingBar = secondRatingBar;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated detached, and the view is added manually when attachToParent is true.
   * Binding happens after attaching, so the returned binding's root may already be inside parent.
   */
  public static RatingItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ratingItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is imageView, priceView, ratingContainer, ratingBar, secondRatingBar, then the
   * title. The root is cast to LinearLayout only after all six are found.
   */
  public static RatingItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = ViewIds.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.secondRatingBar;
      RatingBar secondRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (secondRatingBar == null) {
        break missingId;
      }

      // The titleView field is filled from the view with id titleText.
      id = ViewIds.titleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new RatingItemLayoutBinding((LinearLayout) rootView, imageView, priceView,
          ratingContainer, ratingBar, secondRatingBar, titleView);
    }
    // Only reached through a break; id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
