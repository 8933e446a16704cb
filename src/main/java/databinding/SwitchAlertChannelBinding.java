// Generated-style view binding for res/layout/item_switch_alert_channel.xml (a marketing channel row with a switch and the opt-out alert under it).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.view.ErrorAlertView;
import com.velnerix.bbm.marketing.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Exposes a channel row's switch and the ErrorAlertView beneath it; the ids are alert_switch and
 * alert_view, not the item_ ones.
 */
public final class SwitchAlertChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat alertSwitch;

  @NonNull
  public final ErrorAlertView alertView;

  private SwitchAlertChannelBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat alertSwitch, @NonNull ErrorAlertView alertView) {
    this.rootView = rootView;
    this.alertSwitch = alertSwitch;
    this.alertView = alertView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchAlertChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchAlertChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row's own LinearLayout, which is the view bind searches.
    View root = inflater.inflate(R.layout.item_switch_alert_channel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchAlertChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked first, so when both views are missing the message names
      // alert_switch.
      id = R.id.alert_switch;
      SwitchCompat alertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitch == null) {
        break missingId;
      }
      id = R.id.alert_view;
      ErrorAlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new SwitchAlertChannelBinding((LinearLayout) rootView, alertSwitch, alertView);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
