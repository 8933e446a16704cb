/*
 * Binds a LinearLayout holding six image views, four text views and a nested LinearLayout. inflate
 * creates the layout from ResourceLayouts.threeRowTab, adds it to the parent only on request, and
 * passes it to bind. bind looks up eleven children by id in a fixed order and builds the holder
 * only if every one is found. The first id without a view is named in a NullPointerException, and
 * any later ids are not checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import res.ResourceIds;
import res.ResourceLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeRowTabBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatImageView icon1;

  @NonNull public final AppCompatImageView icon2;

  @NonNull public final TextView label1;

  @NonNull public final AppCompatImageView icon3;

  @NonNull public final AppCompatImageView icon4;

  @NonNull public final TextView label2;

  @NonNull public final AppCompatImageView icon5;

  @NonNull public final AppCompatImageView icon6;

  @NonNull public final TextView label3;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView label4;

  private ThreeRowTabBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull TextView label1,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull TextView label2, @NonNull AppCompatImageView icon5,
      @NonNull AppCompatImageView icon6, @NonNull TextView label3,
      @NonNull LinearLayout container, @NonNull TextView label4) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.label1 = label1;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.label2 = label2;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.label3 = label3;
    this.container = container;
    this.label4 = label4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeRowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent
    // without adding it; the addView below attaches it only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(ResourceLayouts.threeRowTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeRowTabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = ResourceIds.threeRowTabIcon1;
      // Each lookup casts its result to the field type, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabIcon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabLabel1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabIcon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabIcon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabLabel2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabIcon5;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabIcon6;
      AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabLabel3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabContainer;
      // Here container is a child found by id, unlike the other bindings in this package, where
      // container is the root itself.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.threeRowTabLabel4;
      // Example: with all ten earlier views present and no label4, id ends as threeRowTabLabel4
      // and the error names that resource; a missing icon1 would end the search at the first step.
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eleven lookups have succeeded.
      return new ThreeRowTabBinding((LinearLayout) rootView, icon1, icon2, label1, icon3, icon4,
          label2, icon5, icon6, label3, container, label4);
    }
    // The name is resolved through the root view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
