/*
 * Binds the promo layout's views to typed fields: an image, a divider, primary and secondary
 * buttons, primary and secondary ConstraintLayout containers, a title, a subtitle and a Guideline.
 * bind checks the ids in field order and, at the first one not found, leaves the labelled block
 * and throws a NullPointerException with that id's resource name. The root must be a MotionLayout,
 * and it is returned by getRoot and also exposed as motionLayout.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoLayoutBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final ImageView imageView;

  public final View divider;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView titleTextView;

  public final Guideline guideline;

  public final ConstraintLayout primaryContainer;

  public final ConstraintLayout secondaryContainer;

  public final MotionLayout motionLayout;

  public final TextView subtitleTextView;

  private PromoLayoutBinding(MotionLayout rootView, ImageView imageView,
      View divider, Button primaryButton, Button secondaryButton,
      TextView titleTextView, Guideline guideline,
      ConstraintLayout primaryContainer, ConstraintLayout secondaryContainer,
      MotionLayout motionLayout, TextView subtitleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleTextView = titleTextView;
    this.guideline = guideline;
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
    this.motionLayout = motionLayout;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static PromoLayoutBinding bind(View rootView) {
    int id;
    // The image, divider, title and subtitle ids carry a promo prefix, so this binding reads
    // different views from the divider and cardTitleTextView ids used by the card bindings.
    missingId: {
      id = R.id.promoImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.promoDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.promoTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a constraint helper view, but it must still be present here or bind throws.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.primaryContainer;
      ConstraintLayout primaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryContainer == null) {
        break missingId;
      }

      id = R.id.secondaryContainer;
      ConstraintLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type is reported only after every
      // earlier id was found; a missing earlier id produces the NullPointerException first.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.promoSubtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields refer to the same object.
      return new PromoLayoutBinding((MotionLayout) rootView, imageView, divider, primaryButton,
          secondaryButton, titleTextView, guideline, primaryContainer, secondaryContainer,
          motionLayout, subtitleTextView);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
