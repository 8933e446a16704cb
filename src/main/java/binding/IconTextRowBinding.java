/*
 * Wraps a LinearLayout row made of a title, an icon image, a divider and a caption. inflate
 * creates the tree from the icon_text_row layout, optionally adds it to parent, and passes it to
 * bind. bind resolves the four children by id in turn and throws on the first one missing. Callers
 * then use the public fields directly, and getRoot returns the row for placing in a hierarchy.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  private IconTextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView captionText,
      @NonNull View divider, @NonNull AppCompatImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-specific layout params. The
    // manual addView attaches it only when attachToParent is true, and bind then runs on the
    // inflated root.
    View root = inflater.inflate(R.layout.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so that on a break the exception names the child that
    // was absent.
    int id;
    missingId: {
      // The lookup order (title, image, divider, caption) differs from the constructor's argument
      // order. Only the first missing child in this sequence is ever reported.
      id = R.id.iconRowTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconRowImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any widget carrying this id satisfies the lookup.
      id = R.id.iconRowDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // IconLabelBinding also looks up R.id.captionText. Renaming or removing that id affects
      // both layouts' bindings.
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // All four children exist at this point. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is of another type.
      return new IconTextRowBinding((LinearLayout) rootView, captionText, divider, iconImage, titleText);
    }
    // getResourceName converts the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
