// Generated-style view binding for res/layout/item_sms_channel.xml (the text-message channel row: its switch and the mobile number field).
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.marketing.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Exposes the text-message row's switch, its text-input layout and the edit text that takes the
 * mobile number; the field set matches the phone row.
 */
public final class SmsChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat itemSwitch;

  @NonNull
  public final TextInputLayout itemTextInputLayout;

  @NonNull
  public final TextInputEditText itemEditText;

  private SmsChannelBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat itemSwitch, @NonNull TextInputLayout itemTextInputLayout, @NonNull TextInputEditText itemEditText) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.itemTextInputLayout = itemTextInputLayout;
    this.itemEditText = itemEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not become layout params until the
    // caller adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned view the row's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_sms_channel, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are the same ones the phone row uses; each lookup searches only beneath this
      // rootView, so rows never pick up each other's views.
      id = R.id.item_switch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }
      id = R.id.item_text_input_layout;
      TextInputLayout itemTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTextInputLayout == null) {
        break missingId;
      }
      // Found from the row root rather than through itemTextInputLayout, so the nesting depth
      // inside that layout does not matter.
      id = R.id.item_edit_text;
      TextInputEditText itemEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemEditText == null) {
        break missingId;
      }
      // A non-LinearLayout root fails with ClassCastException here, after the three views were
      // found.
      return new SmsChannelBinding((LinearLayout) rootView, itemSwitch, itemTextInputLayout, itemEditText);
    }
    // id still names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
