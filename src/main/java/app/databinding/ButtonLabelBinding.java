/*
 * Binds a LinearLayout root that holds a button and a label: bind looks each required child up by
 * id, in a fixed order, and either builds the holder or throws naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonLabelBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout container;

  @NonNull public final Button button;

  @NonNull public final TextView label;

  private ButtonLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull Button button, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLabelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.buttonLabelButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.buttonLabelText;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and container refer to the same view.
      return new ButtonLabelBinding((LinearLayout) rootView, container, button, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
