/*
 * Binds a LinearLayout row of two ImageViews and a TextView, either from a fresh inflation of
 * LayoutIds2.imageRow or from an existing view. inflate builds the tree without attaching it,
 * attaches it on request, and then calls bind. bind finds each child by id and throws naming the
 * first id that has no view. The root doubles as the container field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView textView;

  private ImageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull LinearLayout container, @NonNull ImageView secondImage,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.container = container;
    this.secondImage = secondImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below; with attachToParent true, a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(LayoutIds2.imageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run first image, second image, then text; whatever id holds when a lookup fails is
      // the one reported.
      id = ViewIds.imageRowFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // This cast sits between the first and second lookups, so a root of the wrong type passes
      // the first image check and only then throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;
      id = ViewIds.imageRowSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.imageRowText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImageRowBinding((LinearLayout) rootView, firstImage, container, secondImage,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
