/*
 * Binds an image-and-label row whose root is a LinearLayout. inflate creates the tree from
 * R.layout.image_label_row, adds it to the parent if asked, and hands it to bind. bind looks for
 * the image first, then the label, and builds the binding only when both are present.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLabelRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final TextView label;

  private ImageLabelRowBinding(LinearLayout rootView, ImageView image, TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageLabelRowBinding bind(View rootView) {
    int id;
    missingId: {
      // The image is checked first. If it is absent, the exception names R.id.imageLabelImage even
      // when the label is also absent.
      id = R.id.imageLabelImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The label is found by R.id.secondaryText, an ID also read by the motion detail
      // bindings, so renaming it affects them too.
      id = R.id.secondaryText;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws ClassCastException here, but only after
      // both children are found.
      return new ImageLabelRowBinding((LinearLayout) rootView, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageLabelRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the returned root has layout params from a non-null parent but
    // stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.image_label_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
