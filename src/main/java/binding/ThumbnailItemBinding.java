/*
 * View binding for a thumbnail item with a RelativeLayout root, an ImageView and a TextView; it
 * offers only bind, so the caller supplies an already inflated view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

public final class ThumbnailItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  private ThumbnailItemBinding(RelativeLayout rootView, ImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The image is resolved before the text, so when both are absent the exception names
   * ViewIds.thumbnailImage; the RelativeLayout cast comes last and throws ClassCastException for a
   * root of another class, and a root with no children fails on the image lookup.
   */
  public static ThumbnailItemBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = ViewIds.thumbnailImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.thumbnailText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ThumbnailItemBinding((RelativeLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
