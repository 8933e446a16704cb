/*
 * View binding for a RelativeLayout containing a divider, two buttons, a LinearLayout button
 * container and a FrameLayout. bind() finds each child by id beneath the root and fails fast on
 * the first missing one. There is no inflate method here, so callers must supply an already
 * inflated root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;


public final class DualButtonLayoutBinding implements ViewBinding {
  private final RelativeLayout root;

  public final Button secondaryButton;

  public final Button primaryButton;

  public final FrameLayout frameContainer;

  public final LinearLayout buttonContainer;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  public final View divider;

  /**
   * The parameter order follows the lookup order in bind(), not the field declaration order above.
   */
  private DualButtonLayoutBinding(RelativeLayout root, View divider, Button secondaryButton,
      Button primaryButton, LinearLayout buttonContainer, FrameLayout frameContainer) {
    this.root = root;
    this.divider = divider;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.buttonContainer = buttonContainer;
    this.frameContainer = frameContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Looks up divider, secondaryButton, primaryButton, buttonContainer and frameContainer in that
   * order, stopping at the first null. The root is cast to RelativeLayout only once all five are
   * found. A root of another type therefore raises ClassCastException rather than the missing-view
   * error.
   */
  public static DualButtonLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      return new DualButtonLayoutBinding((RelativeLayout) rootView, divider, secondaryButton,
          primaryButton, buttonContainer, frameContainer);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
