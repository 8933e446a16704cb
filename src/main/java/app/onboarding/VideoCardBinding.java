/*
 * Binds a video card's views to typed fields: a still image, an action button, a background and a
 * custom VideoSurfaceView. bind looks up each id below the root in order and throws a
 * NullPointerException with the resource name of the first one missing. Otherwise it returns a
 * binding whose root must be a ConstraintLayout.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.onboarding.ui.greeting.view.VideoSurfaceView;

public final class VideoCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final Button actionButton;

  public final View backgroundView;

  public final VideoSurfaceView surfaceView;

  private VideoCardBinding(ConstraintLayout rootView, ImageView imageView,
      Button actionButton, View backgroundView,
      VideoSurfaceView surfaceView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.backgroundView = backgroundView;
    this.surfaceView = surfaceView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoCardBinding bind(View rootView) {
    int id;
    missingId: {
      // These ids carry a video prefix, so this binding reads different views from the
      // actionButton and backgroundView ids used by the motion card.
      id = R.id.videoImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.videoActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.videoBackgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // The view at this id must be of the custom surface class, or the assignment fails with
      // ClassCastException.
      VideoSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new VideoCardBinding((ConstraintLayout) rootView, imageView, actionButton,
          backgroundView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
