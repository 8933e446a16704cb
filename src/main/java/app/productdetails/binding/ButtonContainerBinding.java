/*
 * Binds the views of a layout whose root is a RelativeLayout holding a Button and a LinearLayout,
 * so callers reach them through typed final fields instead of repeated lookups. Both inflate
 * overloads build the view tree from R.layout.layout_button_container and pass its root to bind.
 * bind finds each required child by id, then either returns the filled binding or throws, naming
 * the first id it could not find.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ButtonContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so this field can never
   * be the missing one.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;
  private ButtonContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull Button actionButton,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.container = container;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout, or the cast at the top throws ClassCastException before any
   * child lookup runs. If actionButton is absent, the message names R.id.actionButton and
   * contentLayout is never searched.
   */
  @NonNull
  public static ButtonContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
          break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ButtonContainerBinding((RelativeLayout) rootView, container, actionButton,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root rather than parent, which
    // is the view bind needs. Attaching, when asked for, is then done separately with addView.
    View root = inflater.inflate(R.layout.layout_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
