/*
 * Binds and releases the five view fields of an ErrorMainToolbarSetterFragment from a given root
 * view. The constructor looks up each view by id, with a type check for all but the loader view.
 * unbind nulls those fields and its own target, so a second unbind throws IllegalStateException.
 */
package com.velnerix.bbm.app.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerix.bbm.AppResources;

public class ErrorMainToolbarSetterFragment_ViewBinding implements Unbinder {
  private ErrorMainToolbarSetterFragment target;

  public ErrorMainToolbarSetterFragment_ViewBinding(ErrorMainToolbarSetterFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has the wrong type,
    // and the message names the field.
    target.errorButton = Utils.findRequiredViewAsType(source, AppResources.Id.base_error_button, "field 'errorButton'", Button.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, AppResources.Id.base_view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // Bound as a plain View, so there is no type check.
    target.loaderImageView = Utils.findRequiredView(source, AppResources.Id.base_loader_view, "field 'loaderImageView'");
    target.errorTitle = Utils.findRequiredViewAsType(source, AppResources.Id.base_error_title, "field 'errorTitle'", TextView.class);
    target.errorSubTitle = Utils.findRequiredViewAsType(source, AppResources.Id.base_error_subtitle, "field 'errorSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorMainToolbarSetterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.errorButton = null;
    target.viewSwitcher = null;
    target.loaderImageView = null;
    target.errorTitle = null;
    target.errorSubTitle = null;
  }
}
