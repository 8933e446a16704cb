// Generated-style view binding for res/layout/item_post_channel.xml (the post channel row: its switch and the missing-address alert).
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
 * Exposes the post row's switch and its ErrorAlertView. This row has no text field, unlike the
 * phone and text-message rows.
 */
public final class PostChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat itemSwitch;

  @NonNull
  public final ErrorAlertView itemErrorAlertView;

  private PostChannelBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat itemSwitch, @NonNull ErrorAlertView itemErrorAlertView) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.itemErrorAlertView = itemErrorAlertView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the row's LinearLayout, not parent, so bind gets the
    // right root.
    View root = inflater.inflate(R.layout.item_post_channel, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_switch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }
      // Reached only if the switch was found, so a missing alert view is then the one the message
      // names.
      id = R.id.item_error_alert_view;
      ErrorAlertView itemErrorAlertView = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorAlertView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children exist.
      return new PostChannelBinding((LinearLayout) rootView, itemSwitch, itemErrorAlertView);
    }
    // id holds the failed lookup's id, rendered as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
