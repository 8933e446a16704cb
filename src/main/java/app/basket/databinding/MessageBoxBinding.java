/*
 * Exposes a MessageBoxView inside a FrameLayout root. inflate builds the layout from
 * BasketLayoutIds.messageBox and passes the root to bind, which finds the message box by
 * ViewIds.messageBox or throws a NullPointerException naming that ID.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.velnerix.bbm.app.view.MessageBoxView;

public final class MessageBoxBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view and getRoot; bind sets it by casting the root.
   */
  public final FrameLayout rootFrame;

  public final MessageBoxView messageBox;

  private MessageBoxBinding(FrameLayout rootView, FrameLayout rootFrame,
      MessageBoxView messageBox) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.messageBox = messageBox;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MessageBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since only that branch calls addView
    // on it.
    View root = inflater.inflate(BasketLayoutIds.messageBox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageBoxBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast precedes the lookup, so a root of another type throws ClassCastException before
      // the message box is searched.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = ViewIds.messageBox;
      MessageBoxView messageBox = (MessageBoxView) ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      return new MessageBoxBinding((FrameLayout) rootView, rootFrame, messageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
