/*
 * View binding for a layout whose root is a LinearLayout holding a MessageBoxView. inflate()
 * builds the view tree and optionally attaches it, then hands it to bind(). bind() finds the
 * required child and throws when it is absent, so a returned binding always holds a non-null
 * messageBox.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import resources.ResourceIds;
import resources.ResourceLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.MessageBoxView;

public final class MessageBoxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MessageBoxView messageBox;

  private MessageBoxBinding(LinearLayout rootView, MessageBoxView messageBox) {
    this.rootView = rootView;
    this.messageBox = messageBox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. Attachment
    // happens below when asked, and parent must then be non-null.
    View root = inflater.inflate(ResourceLayouts.message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageBoxBinding bind(View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.message_box;
      MessageBoxView messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new MessageBoxBinding((LinearLayout) rootView, messageBox);
    }
    // Converts the failing numeric id into its resource name so that the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
