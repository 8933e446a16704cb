package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.R;

/**
 * Typed view holder for item_channel_sms (the SMS channel's switch and mobile number field).
 */
public final class SmsChannelBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final SwitchCompat itemSwitch;
  public final TextInputLayout itemTextInputLayout;
  public final TextInputEditText itemEditText;

  private SmsChannelBinding(LinearLayout rootView,
      SwitchCompat itemSwitch,
      TextInputLayout itemTextInputLayout,
      TextInputEditText itemEditText) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.itemTextInputLayout = itemTextInputLayout;
    this.itemEditText = itemEditText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmsChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmsChannelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.itemSwitch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }
      id = R.id.itemTextInputLayout;
      TextInputLayout itemTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTextInputLayout == null) {
        break missingId;
      }
      id = R.id.itemEditText;
      TextInputEditText itemEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemEditText == null) {
        break missingId;
      }
      return new SmsChannelBinding((LinearLayout) rootView, itemSwitch, itemTextInputLayout, itemEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
