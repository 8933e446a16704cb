// Generated-style view binding for res/layout/item_switch_channel.xml (a marketing channel row with a switch).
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
import com.velnerix.bbm.marketing.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a channel row that has only a switch, with its LinearLayout root.
 */
public final class SwitchChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat channelSwitch;

  private SwitchChannelBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat channelSwitch) {
    this.rootView = rootView;
    this.channelSwitch = channelSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_ attributes are not applied; the caller sets layout
    // params when it adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the row root, so bind searches the row rather than
    // parent.
    View root = inflater.inflate(R.layout.item_switch_channel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // channel_switch is the only required child; the binding fails if it is missing.
      id = R.id.channel_switch;
      SwitchCompat channelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitch == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new SwitchChannelBinding((LinearLayout) rootView, channelSwitch);
    }
    // Names channel_switch's resource in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
