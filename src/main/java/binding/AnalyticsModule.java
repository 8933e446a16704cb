/*
 * Wraps a FrameLayout root and its one image view. bind finds the image by ViewIds.imageView and
 * returns the binding, or throws NullPointerException carrying that id's resource name.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

/**
 * The content frame that ContainerBinding binds: the product widget's image.
 */
public final class AnalyticsModule implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private AnalyticsModule(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsModule bind(@NonNull View rootView) {
    int id = ViewIds.imageView;
    // The search covers the root's descendants, not the root itself.
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AnalyticsModule((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
