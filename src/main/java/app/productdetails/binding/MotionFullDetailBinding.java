/*
 * Binds a MotionLayout root with an image, a header container, a title, a subtitle, a divider, a
 * caption and a nested detail view. All IDs come from MotionIds, and the detail view is wrapped in
 * its own RootViewBinding. Callers inflate the layout themselves. bind resolves the seven views in
 * a fixed order and either returns a binding that holds them all or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.RootViewBinding;

public final class MotionFullDetailBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final ImageView image;

  public final LinearLayout container;

  public final TextView title;

  public final TextView subtitle;

  public final View divider;

  public final TextView caption;

  public final RootViewBinding detail;

  private MotionFullDetailBinding(MotionLayout rootView, ImageView image, LinearLayout container,
      TextView title, TextView subtitle, View divider, TextView caption, RootViewBinding detail) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.caption = caption;
    this.detail = detail;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static MotionFullDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are absent. For example, if
      // both motionImage and motionDetail are missing, only motionImage is named.
      id = MotionIds.motionImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = MotionIds.motionHeader;
      // In this binding MotionIds.motionHeader must resolve to a LinearLayout. A view of another
      // type under that ID throws ClassCastException at the assignment, not the missing-ID
      // message.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The title and subtitle are looked up by their own IDs, separate from the header container
      // found above.
      id = MotionIds.motionTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = MotionIds.motionSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = MotionIds.motionDivider;
      // The divider is kept as a plain View, so its concrete type is not checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The caption shares MotionIds.secondaryText with the image label row and the shorter motion
      // binding.
      id = MotionIds.secondaryText;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = MotionIds.motionDetail;
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      // The nested binding is built only from a non-null detail view. Exceptions thrown by
      // RootViewBinding.bind are not caught here.
      RootViewBinding binding_detail = RootViewBinding.bind(detail);

      // The root is cast to MotionLayout only after every child lookup and the nested bind have
      // succeeded.
      return new MotionFullDetailBinding((MotionLayout) rootView, image, container, title,
          subtitle, divider, caption, binding_detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
