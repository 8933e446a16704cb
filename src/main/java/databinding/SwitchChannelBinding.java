package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;

/**
 * Typed view holder for item_channel_switch (a channel as a switch).
 */
public final class SwitchChannelBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final SwitchCompat channelSwitch;

  private SwitchChannelBinding(FrameLayout rootView,
      SwitchCompat channelSwitch) {
    this.rootView = rootView;
    this.channelSwitch = channelSwitch;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SwitchChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchChannelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.channelSwitch;
      SwitchCompat channelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitch == null) {
        break missingId;
      }
      return new SwitchChannelBinding((FrameLayout) rootView, channelSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
