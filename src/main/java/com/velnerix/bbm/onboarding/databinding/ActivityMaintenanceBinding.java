// Generated-style view binding for res/layout/activity_maintenance.xml.
package com.velnerix.bbm.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a LinearLayout screen made of two included layouts, each bound through its own binding
 * class, so the required views inside both are checked here too.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMaintenanceContentBinding content;

  /**
   * This is the binding built from the view found under toolbar_layout.
   */
  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMaintenanceContentBinding content, @NonNull ViewToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.content = content;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because the view is added with
    // addView right below.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // content is bound before the toolbar is looked up, so a content layout missing its own
      // views throws from ViewMaintenanceContentBinding.bind even when the toolbar is also absent.
      ViewMaintenanceContentBinding binding_content = ViewMaintenanceContentBinding.bind(content);
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarLayout = ViewToolbarBinding.bind(toolbarLayout);
      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, binding_content,
          binding_toolbarLayout);
    }
    // Only the two included roots are reported through this path; failures inside them come from
    // the nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
