/*
 * Gives typed access to a promo banner layout rooted at a ConstraintLayout: a caption, subtitle,
 * title, icon and a Group. inflate builds the tree and calls bind. bind looks up five children by
 * id, takes contentLayout from the root by cast, and throws a NullPointerException naming the
 * first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class PromoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group that changes the visibility of its referenced views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PromoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ConstraintLayout contentLayout, @NonNull Group group, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.contentLayout = contentLayout;
    this.group = group;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching happens in the addView below, and
    // only if attachToParent is true.
    View root = inflater.inflate(LayoutIds2.promoBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null. For example, if promoCaption and promoGroup are found
    // but promoSubtitle is not, id still holds promoSubtitle and the message names it.
    missingId: {
      id = ViewIds.promoCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.promoGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.promoSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.promoIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.promoTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // caption, subtitle and title are all TextView, so their order here must follow the
      // constructor's parameters.
      return new PromoBannerBinding((ConstraintLayout) rootView, caption, contentLayout, group,
          icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
