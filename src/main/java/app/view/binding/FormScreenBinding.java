/*
 * Binds an inflated form layout to typed fields. bind() checks that every required child exists,
 * then builds a holder whose final public fields give direct access to the views. The root must be
 * a LinearLayout and also serves as the container field. Any missing child aborts the whole bind
 * with a NullPointerException that names that child's resource.
 */
package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bbm.browse.view.ErrorAlertView;

import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.MaterialEditText;

public final class FormScreenBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child; bind() fills both from the one root view.
   */
  public final LinearLayout container;

  public final ErrorAlertView errorAlert;

  public final MaterialEditText firstEditText;

  public final TextView titleView;

  public final Button button;

  public final TextView subtitleView;

  public final ScrollView scrollView;

  public final MaterialEditText secondEditText;

  private FormScreenBinding(LinearLayout rootView, LinearLayout container,
      ErrorAlertView errorAlert, MaterialEditText firstEditText,
      TextView titleView, Button button, TextView subtitleView,
      ScrollView scrollView, MaterialEditText secondEditText) {
    this.rootView = rootView;
    this.container = container;
    this.errorAlert = errorAlert;
    this.firstEditText = firstEditText;
    this.titleView = titleView;
    this.button = button;
    this.subtitleView = subtitleView;
    this.scrollView = scrollView;
    this.secondEditText = secondEditText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FormScreenBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID that
    // failed. The order here decides which view is reported when several are missing: with both
    // the button and errorAlert absent, the message names the button.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.firstEditText;
      MaterialEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.secondEditText;
      MaterialEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ResourceIds.errorAlert;
      ErrorAlertView errorAlert = ViewBindings.findChildViewById(rootView, id);
      if (errorAlert == null) {
        break missingId;
      }

      return new FormScreenBinding((LinearLayout) rootView, container, errorAlert, firstEditText,
          titleView, button, subtitleView, scrollView, secondEditText);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
