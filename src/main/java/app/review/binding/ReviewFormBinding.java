/*
 * Binds the review form view, whose root is a CoordinatorLayout, to twenty-one typed children.
 * These are spinners with labels, four tap-to-rate views, title and body text inputs with their
 * layouts, an error banner and error text, a photo container, an entry view, header and footer
 * layouts, a scroll view, a submit button and a character count. The inflate overloads create the
 * layout and delegate to bind. bind resolves every child by id in a fixed sequence and casts each
 * one to its declared widget class before anything is stored.
 */
package app.review.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bbm.browse.view.ErrorBannerView;
import bbm.review.widget.ReviewEntryView;
import bbm.review.widget.TapToRateView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import review.ReviewFormIds;
import review.ReviewLayouts;

public final class ReviewFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to CoordinatorLayout only at the end, so this is
   * the inflated or passed-in root itself.
   */
  private final CoordinatorLayout rootView;

  public final LinearLayout headerLayout;

  public final AppCompatSpinner ratingSpinner;

  public final TextView ratingLabel;

  public final AppCompatSpinner categorySpinner;

  public final TextView categoryLabel;

  public final TapToRateView overallRating;

  public final TextInputEditText titleInput;

  public final TextInputLayout titleLayout;

  public final ErrorBannerView errorBanner;

  public final FrameLayout photoContainer;

  public final TextInputEditText bodyInput;

  public final TextInputLayout bodyLayout;

  public final TapToRateView qualityRating;

  public final TapToRateView valueRating;

  public final ReviewEntryView entryView;

  public final LinearLayout footerLayout;

  public final ScrollView scrollView;

  public final Button submitButton;

  public final TextView charCountText;

  public final TextView errorText;

  public final TapToRateView deliveryRating;

  private ReviewFormBinding(CoordinatorLayout rootView, LinearLayout headerLayout,
      AppCompatSpinner ratingSpinner, TextView ratingLabel, AppCompatSpinner categorySpinner,
      TextView categoryLabel, TapToRateView overallRating, TextInputEditText titleInput,
      TextInputLayout titleLayout, ErrorBannerView errorBanner, FrameLayout photoContainer,
      TextInputEditText bodyInput, TextInputLayout bodyLayout, TapToRateView qualityRating,
      TapToRateView valueRating, ReviewEntryView entryView, LinearLayout footerLayout,
      ScrollView scrollView, Button submitButton, TextView charCountText, TextView errorText,
      TapToRateView deliveryRating) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ratingSpinner = ratingSpinner;
    this.ratingLabel = ratingLabel;
    this.categorySpinner = categorySpinner;
    this.categoryLabel = categoryLabel;
    this.overallRating = overallRating;
    this.titleInput = titleInput;
    this.titleLayout = titleLayout;
    this.errorBanner = errorBanner;
    this.photoContainer = photoContainer;
    this.bodyInput = bodyInput;
    this.bodyLayout = bodyLayout;
    this.qualityRating = qualityRating;
    this.valueRating = valueRating;
    this.entryView = entryView;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.charCountText = charCountText;
    this.errorText = errorText;
    this.deliveryRating = deliveryRating;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent, and attachToParent is
   * false, so nothing is added to a view group.
   */
  public static ReviewFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attachToRoot false, so inflate returns the layout's own root for
   * bind rather than the parent. Attaching is done afterwards by addView. A null parent with
   * attachToParent true fails at addView.
   */
  public static ReviewFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ReviewLayouts.reviewFormLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields, and the first absent id ends the search. A layout
   * missing several views reports only the earliest in this sequence; for example, missing both
   * errorBanner and errorText reports errorBanner.
   */
  public static ReviewFormBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the searched id,
    // which gives one shared error path.
    missingId: {
      View view;
      id = ReviewFormIds.headerLayout;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      LinearLayout headerLayout = (LinearLayout) view;

      id = ReviewFormIds.ratingSpinner;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The cast comes right after the null check. A view with this id but another class throws
      // ClassCastException instead of the missing-view error, and the same holds for every later
      // cast.
      AppCompatSpinner ratingSpinner = (AppCompatSpinner) view;

      id = ReviewFormIds.ratingLabel;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView ratingLabel = (TextView) view;

      id = ReviewFormIds.categorySpinner;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      AppCompatSpinner categorySpinner = (AppCompatSpinner) view;

      id = ReviewFormIds.categoryLabel;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView categoryLabel = (TextView) view;

      id = ReviewFormIds.overallRating;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // overallRating, qualityRating, valueRating and deliveryRating share a class but have
      // distinct ids, so swapping two of those ids in the layout binds them to the wrong fields
      // without any error.
      TapToRateView overallRating = (TapToRateView) view;

      id = ReviewFormIds.titleInput;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // titleInput and titleLayout, like bodyInput and bodyLayout, are resolved independently by
      // their own ids; bind does not check that the input sits inside its layout.
      TextInputEditText titleInput = (TextInputEditText) view;

      id = ReviewFormIds.titleLayout;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextInputLayout titleLayout = (TextInputLayout) view;

      id = ReviewFormIds.errorBanner;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      ErrorBannerView errorBanner = (ErrorBannerView) view;

      id = ReviewFormIds.photoContainer;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      FrameLayout photoContainer = (FrameLayout) view;

      id = ReviewFormIds.bodyInput;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextInputEditText bodyInput = (TextInputEditText) view;

      id = ReviewFormIds.bodyLayout;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextInputLayout bodyLayout = (TextInputLayout) view;

      id = ReviewFormIds.qualityRating;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TapToRateView qualityRating = (TapToRateView) view;

      id = ReviewFormIds.valueRating;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TapToRateView valueRating = (TapToRateView) view;

      id = ReviewFormIds.entryView;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      ReviewEntryView entryView = (ReviewEntryView) view;

      id = ReviewFormIds.footerLayout;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      LinearLayout footerLayout = (LinearLayout) view;

      id = ReviewFormIds.scrollView;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      ScrollView scrollView = (ScrollView) view;

      id = ReviewFormIds.submitButton;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      Button submitButton = (Button) view;

      id = ReviewFormIds.charCountText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView charCountText = (TextView) view;

      id = ReviewFormIds.errorText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView errorText = (TextView) view;

      id = ReviewFormIds.deliveryRating;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TapToRateView deliveryRating = (TapToRateView) view;

      // Reached only after all twenty-one lookups succeed. The root cast comes last, so a root of
      // the wrong type fails with ClassCastException only when every child was found.
      return new ReviewFormBinding((CoordinatorLayout) rootView, headerLayout,
          ratingSpinner, ratingLabel, categorySpinner, categoryLabel, overallRating, titleInput,
          titleLayout, errorBanner, photoContainer, bodyInput, bodyLayout, qualityRating,
          valueRating, entryView, footerLayout, scrollView, submitButton, charCountText, errorText,
          deliveryRating);
    }
    // getResourceName converts the failed id to its name for the message and throws its own
    // exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
