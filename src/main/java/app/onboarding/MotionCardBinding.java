/*
 * Binds a motion-animated card's views to typed fields: divider, title, an action button,
 * background, image and a bottom text. bind searches below the given root for each id in turn,
 * leaves the labelled block at the first miss and throws a NullPointerException naming that id.
 * The root must be a MotionLayout, and it is kept both as the root and as motionLayout.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MotionCardBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final View divider;

  public final MotionLayout motionLayout;

  public final TextView titleTextView;

  public final Button actionButton;

  public final View backgroundView;

  public final ImageView imageView;

  public final TextView subtitleTextView;

  private MotionCardBinding(MotionLayout rootView, View divider,
      MotionLayout motionLayout, TextView titleTextView,
      Button actionButton, View backgroundView, ImageView imageView,
      TextView subtitleTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.motionLayout = motionLayout;
    this.titleTextView = titleTextView;
    this.actionButton = actionButton;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static MotionCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      MotionLayout motionLayout = (MotionLayout) rootView;

      // titleTextView comes from the cardTitleTextView id, the same id the carousel binding reads.
      id = R.id.cardTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // imageView is read from the contentView id, so the view found there must be an ImageView or
      // the assignment fails with ClassCastException.
      id = R.id.contentView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // subtitleTextView is read from the bottomTextView id.
      id = R.id.bottomTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new MotionCardBinding((MotionLayout) rootView, divider, motionLayout, titleTextView,
          actionButton, backgroundView, imageView, subtitleTextView);
    }
    // The message uses the id last assigned before the break, so it names the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
