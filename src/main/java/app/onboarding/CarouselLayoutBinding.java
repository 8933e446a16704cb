/*
 * Binds the carousel layout's already inflated view tree to typed fields, so callers reach its
 * title, subtitle, image, two buttons, divider, background, horizontal scroll and footer text
 * without repeated id lookups. The only entry point is bind. It walks the tree once, fails fast
 * with a NullPointerException naming the first absent id, and otherwise hands every found view to
 * the private constructor. The root must be a MotionLayout, and it is stored both as the root and
 * as the motionLayout field.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarouselLayoutBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final View divider;

  public final MotionLayout motionLayout;

  public final TextView titleTextView;

  public final TextView subtitleTextView;

  public final ImageView imageView;

  public final Button primaryButton;

  public final View backgroundView;

  public final HorizontalScrollView categoryScroll;

  public final Button secondaryButton;

  public final TextView footerTextView;

  private CarouselLayoutBinding(MotionLayout rootView, View divider,
      MotionLayout motionLayout, TextView titleTextView,
      TextView subtitleTextView, ImageView imageView,
      Button primaryButton, View backgroundView,
      HorizontalScrollView categoryScroll, Button secondaryButton,
      TextView footerTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.motionLayout = motionLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.backgroundView = backgroundView;
    this.categoryScroll = categoryScroll;
    this.secondaryButton = secondaryButton;
    this.footerTextView = footerTextView;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static CarouselLayoutBinding bind(View rootView) {
    int id;
    // Each missing view breaks out of this labelled block to the shared error path below; reaching
    // the return means all nine children were found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself serves as motionLayout with no lookup, and a root of any other type throws
      // ClassCastException.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.cardTitleTextView;
      // The field is titleTextView but the layout id is cardTitleTextView.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.carouselSubtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.carouselImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.carouselPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.contentView;
      // The scroll view is read from the contentView id.
      HorizontalScrollView categoryScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoryScroll == null) {
        break missingId;
      }

      id = R.id.carouselSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      // footerTextView is read from the bottomTextView id.
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      return new CarouselLayoutBinding((MotionLayout) rootView, divider, motionLayout,
          titleTextView, subtitleTextView, imageView, primaryButton, backgroundView, categoryScroll,
          secondaryButton, footerTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
