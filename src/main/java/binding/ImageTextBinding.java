/*
 * Wraps a LinearLayout holding an icon and a label. inflate builds it from the imageText layout
 * and hands the root to bind. bind resolves the two children by id, throwing on the first one
 * missing, and stores the root under two fields: rootView and innerLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Layouts;
import app.bbm.ViewIds;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  private ImageTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull ImageView icon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.icon = icon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching yields layout params for parent while returning the
    // new root. The root is added to parent only when attachToParent is true.
    View root = inflater.inflate(Layouts.imageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the label, so with both absent the icon's id is reported.
      id = ViewIds.imageTextIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.imageTextLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // innerLayout is not looked up. The root itself is passed for both rootView and innerLayout,
      // so the two fields always hold the same view.
      LinearLayout linearLayout = (LinearLayout) rootView;
      return new ImageTextBinding(linearLayout, linearLayout, icon, labelText);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
