/*
 * Binds a layout whose root view is the ImageView itself, so bind does no child lookup and the
 * root and image fields refer to the same view. inflate uses AppointmentLayoutIds.imageRoot and
 * then bind.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import app.analytics.search.AppointmentLayoutIds;

public final class ImageRootBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView image;

  private ImageRootBinding(ImageView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static ImageRootBinding bind(View rootView) {
    // With no child ID to report, a null root is rejected by this explicit check instead of by the
    // resource-name message used by the other binds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ImageRootBinding((ImageView) rootView, image);
  }

  public static ImageRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppointmentLayoutIds.imageRoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
