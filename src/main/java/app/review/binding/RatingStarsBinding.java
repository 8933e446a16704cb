/*
 * Binds a LinearLayout-rooted rating row made of a label, a value text and five RatingStarView
 * children, resolved by id one after another. inflate produces the view from the layout resource
 * and passes it to bind. bind returns a binding only when all seven children exist; otherwise it
 * throws NullPointerException naming the first id it could not find.
 */
package app.review.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbm.review.widget.RatingStarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import review.ReviewFormIds;
import review.ReviewLayouts;

public final class RatingStarsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView labelText;

  public final TextView valueText;

  /**
   * Same view as the root; bind assigns it rather than finding it by id.
   */
  public final LinearLayout starsLayout;

  public final RatingStarView ratingStar1;

  public final RatingStarView ratingStar2;

  public final RatingStarView ratingStar3;

  public final RatingStarView ratingStar4;

  public final RatingStarView ratingStar5;

  private RatingStarsBinding(LinearLayout rootView, TextView labelText, TextView valueText,
      LinearLayout starsLayout, RatingStarView ratingStar1, RatingStarView ratingStar2,
      RatingStarView ratingStar3, RatingStarView ratingStar4, RatingStarView ratingStar5) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.starsLayout = starsLayout;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for layout params during inflation, but the view is attached only through
   * addView when attachToParent is true.
   */
  public static RatingStarsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ReviewLayouts.ratingStarsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingStarsBinding bind(View rootView) {
    int id;
    missingId: {
      View view;
      id = ReviewFormIds.labelText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView labelText = (TextView) view;

      id = ReviewFormIds.valueText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView valueText = (TextView) view;

      // A root that is not a LinearLayout fails here with ClassCastException, after labelText and
      // valueText are found but before any star is searched.
      LinearLayout starsLayout = (LinearLayout) rootView;

      // Stars are looked up from 1 to 5. If stars 3 and 5 are both absent, the error names
      // ratingStar3, because the block is left on the first null.
      id = ReviewFormIds.ratingStar1;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      RatingStarView ratingStar1 = (RatingStarView) view;

      id = ReviewFormIds.ratingStar2;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      RatingStarView ratingStar2 = (RatingStarView) view;

      id = ReviewFormIds.ratingStar3;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      RatingStarView ratingStar3 = (RatingStarView) view;

      id = ReviewFormIds.ratingStar4;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      RatingStarView ratingStar4 = (RatingStarView) view;

      id = ReviewFormIds.ratingStar5;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      RatingStarView ratingStar5 = (RatingStarView) view;

      // The five stars are stored in lookup order, so ratingStar1 through ratingStar5 match the
      // ids of the same number.
      return new RatingStarsBinding((LinearLayout) rootView, labelText, valueText,
          starsLayout, ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5);
    }
    // id holds the failing lookup; getResourceName throws its own exception if that id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
