/*
 * View binding for a layout with a LinearLayout root that contains a header sub-layout and a
 * MessageBoxView. inflate() creates and optionally attaches the tree, then calls bind(). bind()
 * resolves the header before the message box and stops at the first one missing.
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

public final class MessageBoxHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ThumbnailHeaderBinding headerBinding;

  public final MessageBoxView messageBox;

  private MessageBoxHeaderBinding(LinearLayout rootView,
      ThumbnailHeaderBinding headerBinding, MessageBoxView messageBox) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.messageBox = messageBox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageBoxHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.message_box_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageBoxHeaderBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The header is looked up first, so if both views are missing the exception names the header
      // id.
      id = ResourceIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header child is a nested layout, so it is wrapped in its own binding object instead of
      // being kept as a plain View.
      ThumbnailHeaderBinding binding_headerBinding = ThumbnailHeaderBinding.bind(headerBinding);

      // id is reassigned before each lookup so that the code after the block reports exactly the
      // id that failed.
      id = ResourceIds.message_box;
      MessageBoxView messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root has
      // another type.
      return new MessageBoxHeaderBinding((LinearLayout) rootView, binding_headerBinding,
          messageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
