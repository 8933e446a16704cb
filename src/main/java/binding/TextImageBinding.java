/*
 * Binds a ConstraintLayout holding a text view and an image view. inflate builds it from the
 * textImage layout, optionally attaches it, and calls bind. bind resolves the text first and the
 * image second, throwing with the name of the first absent one. Otherwise it returns a binding
 * with both views as public fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Layouts;
import app.bbm.ViewIds;

public final class TextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params from inflation but is attached only when attachToParent
    // is true.
    View root = inflater.inflate(Layouts.textImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text is looked up before the image, the reverse of the constructor's order. With both
      // missing, the text id is reported.
      id = ViewIds.textImageText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.textImageImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type, after both
      // children were found.
      return new TextImageBinding((ConstraintLayout) rootView, imageView, textView);
    }
    // id still holds the failed lookup, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
