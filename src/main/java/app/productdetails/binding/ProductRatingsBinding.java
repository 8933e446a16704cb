/*
 * Binds a LinearLayout-rooted layout holding an app bar, a header, a RecyclerView, a RatingsView,
 * a RatingDistributionWidget, a CoordinatorLayout, a title TextView and two buttons. inflate
 * builds the tree from AppointmentLayoutIds.layoutProductRatings and passes its root to bind. bind
 * looks up each child by its bbm.browse.R id in a fixed order and either returns the filled
 * binding or throws, naming the first id it could not find.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.search.AppointmentLayoutIds;

import bbm.browse.R;
import bbm.browse.product.details.view.RatingDistributionWidget;

import com.google.android.material.appbar.AppBarLayout;
import com.velnerix.bbm.app.view.RatingsView;

public final class ProductRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so this field can never
   * be the missing one.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final RatingsView ratingsView;

  @NonNull
  public final RatingDistributionWidget ratingDistributionWidget;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView titleText;

  /**
   * primaryButton comes from R.id.product_reviews_write_review_button and secondaryButton from
   * R.id.product_reviews_write_review_header_button.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;
  private ProductRatingsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView reviewsList, @NonNull RatingsView ratingsView,
      @NonNull RatingDistributionWidget ratingDistributionWidget,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView titleText,
      @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.reviewsList = reviewsList;
    this.ratingsView = ratingsView;
    this.ratingDistributionWidget = ratingDistributionWidget;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks nine child ids in order, and the first null makes the message name that id. For
   * example, a layout without R.id.product_reviews_list reports that id, and the six lookups after
   * it never run.
   */
  @NonNull
  public static ProductRatingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the appBar check, so a missing appBar is reported before a root of
      // the wrong type would throw ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.product_reviews_header;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.product_reviews_list;
      RecyclerView reviewsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.product_reviews_rating;
      RatingsView ratingsView = (RatingsView) ViewBindings.findChildViewById(rootView, id);
      if (ratingsView == null) {
        break missingId;
      }

      id = R.id.product_reviews_rating_distribution;
      RatingDistributionWidget ratingDistributionWidget = (RatingDistributionWidget) ViewBindings.findChildViewById(rootView, id);
      if (ratingDistributionWidget == null) {
        break missingId;
      }

      id = R.id.product_reviews_coordinator;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.product_reviews_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.product_reviews_write_review_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.product_reviews_write_review_header_button;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new ProductRatingsBinding((LinearLayout) rootView, appBar, contentLayout, headerLayout,
          reviewsList, ratingsView, ratingDistributionWidget, coordinatorLayout, titleText,
          primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only this three-argument form exists here; a caller that wants no parent passes null and
   * false.
   */
  @NonNull
  public static ProductRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new LinearLayout root that bind needs. When
    // attachToParent is true, the root is added afterwards with addView.
    View root = inflater.inflate(AppointmentLayoutIds.layoutProductRatings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
