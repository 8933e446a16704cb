/*
 * Binds a MotionLayout root with an image, a title, a divider, a subtitle and a nested detail
 * view. The nested view is wrapped by RootViewBinding so its own children are reachable through
 * the detail field. Every ID comes from MotionIds. Callers inflate the layout themselves, and bind
 * resolves the five children in a fixed order, throwing on the first one it cannot find.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.RootViewBinding;

public final class MotionDetailBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final ImageView image;

  public final TextView title;

  public final View divider;

  public final TextView subtitle;

  public final RootViewBinding detail;

  private MotionDetailBinding(MotionLayout rootView, ImageView image, TextView title,
      View divider, TextView subtitle, RootViewBinding detail) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.divider = divider;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static MotionDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = MotionIds.motionImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Here MotionIds.motionHeader must resolve to a TextView; another view type under that ID
      // throws ClassCastException at the assignment.
      id = MotionIds.motionHeader;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = MotionIds.motionDivider;
      // The divider is held as a plain View, so any view type is accepted under this ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The subtitle field is filled from MotionIds.secondaryText.
      id = MotionIds.secondaryText;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = MotionIds.motionDetail;
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      // RootViewBinding.bind is reached only after the detail view is found, so it is never handed
      // null from here. Any exception it throws passes out of this bind unchanged.
      RootViewBinding binding_detail = RootViewBinding.bind(detail);

      // The MotionLayout cast comes last, after all five children and the nested binding exist.
      return new MotionDetailBinding((MotionLayout) rootView, image, title, divider, subtitle, binding_detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
