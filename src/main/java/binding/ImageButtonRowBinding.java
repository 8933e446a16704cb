/*
 * Binds a LinearLayout row that holds leading text, an image button and trailing text. bind casts
 * the root first, then resolves the three children by id and throws with the name of the first one
 * it cannot find. The layout field is not a separate child but the root itself, so rootView and
 * layout always refer to one object.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

public final class ImageButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView leadingText;

  @NonNull
  public final TextView trailingText;

  /**
   * The parameter order differs from the field declaration order. The call in bind passes layout
   * second, and it must keep matching this signature.
   */
  private ImageButtonRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView leadingText, @NonNull ImageButton actionButton,
      @NonNull TextView trailingText) {
    this.rootView = rootView;
    this.layout = layout;
    this.leadingText = leadingText;
    this.actionButton = actionButton;
    this.trailingText = trailingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonRowBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException even
    // when children are also missing. This same object becomes the layout field.
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    missingId: {
      // Children are resolved leading, action, trailing. If more than one is absent, the earliest
      // in this order is the one reported.
      id = ViewIds.rowLeadingText;
      TextView leadingText = ViewBindings.findChildViewById(rootView, id);
      if (leadingText == null) {
        break missingId;
      }

      id = ViewIds.rowActionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.rowTrailingText;
      TextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two arguments are the same LinearLayout
      // instance.
      return new ImageButtonRowBinding((LinearLayout) rootView, layout, leadingText, actionButton,
          trailingText);
    }
    // Reached only on a break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
