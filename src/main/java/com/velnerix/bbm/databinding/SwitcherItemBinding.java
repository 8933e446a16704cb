// Generated-style view binding for res/layout/view_switcher_item.xml.
package com.velnerix.bbm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a block of title, subtitle and button that ActivityErrorBinding and ViewSwitcherBinding
 * both bind from an included view, so changing its IDs or view types affects those layouts as
 * well.
 */
public final class SwitcherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields drop the base_error_ prefix: title, subtitle and baseErrorButton are found under
   * base_error_title, base_error_subtitle and base_error_button.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button baseErrorButton;

  private SwitcherItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button baseErrorButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.baseErrorButton = baseErrorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitcherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that parent supplies only layout params; it is added
    // below only on request.
    View root = inflater.inflate(R.layout.view_switcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitcherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as title, subtitle, then button, so with several views missing the message
      // names base_error_title.
      id = R.id.base_error_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.base_error_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.base_error_button;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view of
      // another type under this ID throws ClassCastException.
      Button baseErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (baseErrorButton == null) {
        break missingId;
      }
      // A root other than a LinearLayout throws ClassCastException here.
      return new SwitcherItemBinding((LinearLayout) rootView, title, subtitle, baseErrorButton);
    }
    // When a lookup fails, this call builds the message from the ID that was being searched when
    // the break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
