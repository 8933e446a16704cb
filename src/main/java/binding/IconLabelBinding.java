/*
 * Produces a binding for a LinearLayout that holds an icon and a label. inflate builds the tree
 * from the icon_label layout and then calls bind. bind finds the two children by id and throws if
 * either is missing, so both entry points yield a fully resolved binding or no binding at all.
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

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView labelText;

  private IconLabelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching, and returns the inflated root rather than parent. The root is then added only on
    // request, so bind always gets the new row's own root.
    View root = inflater.inflate(R.layout.icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the label, so when both are absent the icon's id appears in the
      // message.
      id = R.id.labelIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // labelText is found under R.id.captionText, the same id IconTextRowBinding uses for its
      // caption. Renaming that id changes both bindings.
      id = R.id.captionText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new IconLabelBinding((LinearLayout) rootView, icon, labelText);
    }
    // Only the break paths land here, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
