// Generated-style view binding for res/layout/view_maintenance_content.xml.
package com.velnerix.bbm.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a LinearLayout holding a title, a message and a MaterialButton. It uses the same three IDs
 * as SwitcherItemBinding but gives them different field names and a MaterialButton type.
 */
public final class ViewMaintenanceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * actionButton is found under base_error_button, messageText under base_error_subtitle, and
   * titleText under base_error_title.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ViewMaintenanceContentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here; attachToParent set to true requires a non-null
   * parent.
   */
  @NonNull
  public static ViewMaintenanceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_maintenance_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaintenanceContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run as button, subtitle, then title, which is the reverse of
      // SwitcherItemBinding's order, so with several views missing the message names
      // base_error_button.
      id = R.id.base_error_button;
      // The generic result is cast to MaterialButton at this assignment, so a plain Button under
      // this ID throws ClassCastException.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.base_error_subtitle;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.base_error_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new ViewMaintenanceContentBinding((LinearLayout) rootView, actionButton, messageText,
          titleText);
    }
    // The message names the first ID that was not found, in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
