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
 * Typed view holder for item_channel_switch_alert (a channel as a switch with its opt-out alert).
 */
public final class SwitchAlertChannelBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final SwitchCompat alertSwitch;
  public final ErrorAlertView alertView;

  private SwitchAlertChannelBinding(LinearLayout rootView,
      SwitchCompat alertSwitch,
      ErrorAlertView alertView) {
    this.rootView = rootView;
    this.alertSwitch = alertSwitch;
    this.alertView = alertView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SwitchAlertChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_switch_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchAlertChannelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.alertSwitch;
      SwitchCompat alertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitch == null) {
        break missingId;
      }
      id = R.id.alertView;
      ErrorAlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }
      return new SwitchAlertChannelBinding((LinearLayout) rootView, alertSwitch, alertView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
