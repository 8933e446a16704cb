/*
 * Gives typed access to a FrameLayout row holding a content LinearLayout, two TextViews, an
 * ImageButton and a LoaderImageView. bind is the only entry point: it resolves the five children
 * by id in a fixed order and stops at the first one that is absent. In that case it turns the id
 * into a resource name for a NullPointerException message. When all five are present, it returns a
 * binding over that same root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.LoaderImageView;

import app.bbm.ViewIds;

public final class ImageLoaderRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LoaderImageView loaderImage;

  /**
   * Not looked up by id: bind passes the root here, so frameLayout and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private ImageLoaderRowBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView firstText, @NonNull ImageButton imageButton, @NonNull TextView secondText,
      @NonNull LoaderImageView loaderImage, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.imageButton = imageButton;
    this.secondText = secondText;
    this.loaderImage = loaderImage;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLoaderRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting: if both the content layout and the image are missing,
      // the message names the content layout, since it is checked first.
      id = ViewIds.imageLoaderRowContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.imageLoaderRowFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.imageLoaderRowButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.imageLoaderRowSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.imageLoaderRowImage;
      LoaderImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for frameLayout; a root of another type
      // throws ClassCastException here.
      return new ImageLoaderRowBinding((FrameLayout) rootView, contentLayout, firstText,
          imageButton, secondText, loaderImage, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
