/*
 * View binding for a message box block in a ConstraintLayout: a LinearLayout for content, a
 * Barrier, the MessageBoxView itself, left, center and right icons, and a divider held as a plain
 * View. inflate creates LayoutIds2.messageBox and bind resolves the seven children in that order,
 * stopping at the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

import com.velnerix.bbm.app.view.MessageBoxView;

public final class MessageBoxBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout contentLayout;

  public final Barrier barrier;

  public final MessageBoxView messageBox;

  public final ImageView iconLeft;

  public final ImageView iconCenter;

  public final ImageView iconRight;

  public final View divider;

  private MessageBoxBinding(ConstraintLayout rootView,
      LinearLayout contentLayout, Barrier barrier,
      MessageBoxView messageBox, ImageView iconLeft,
      ImageView iconCenter, ImageView iconRight, View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.barrier = barrier;
    this.messageBox = messageBox;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers always name a parent and the attach flag; the
   * parent is used for layout params while addView does any attaching.
   */
  public static MessageBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.messageBox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout that lacks only the divider passes six lookups, and the break leaves id at
   * ViewIds.divider, so the message names the divider's resource.
   */
  public static MessageBoxBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = ViewIds.messageContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.messageBarrier;
      // The Barrier is a ConstraintLayout helper, yet its absence fails the whole bind like any
      // other child.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.messageBox;
      MessageBoxView messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = ViewIds.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ViewIds.iconCenter;
      ImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = ViewIds.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // The divider's class is not checked beyond View, so any view type under this id satisfies
      // the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only once all children are present.
      return new MessageBoxBinding((ConstraintLayout) rootView, contentLayout, barrier, messageBox,
          iconLeft, iconCenter, iconRight, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
