package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.view.ErrorAlertView;
import com.velnerix.bbm.R;

/**
 * Typed view holder for item_channel_post (the post channel's switch and missing-address alert).
 */
public final class PostChannelBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final SwitchCompat itemSwitch;
  public final ErrorAlertView itemErrorAlertView;

  private PostChannelBinding(LinearLayout rootView,
      SwitchCompat itemSwitch,
      ErrorAlertView itemErrorAlertView) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.itemErrorAlertView = itemErrorAlertView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PostChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostChannelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.itemSwitch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }
      id = R.id.itemErrorAlertView;
      ErrorAlertView itemErrorAlertView = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorAlertView == null) {
        break missingId;
      }
      return new PostChannelBinding((LinearLayout) rootView, itemSwitch, itemErrorAlertView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
