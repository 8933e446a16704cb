// Generated-style view binding for res/layout/fragment_choose_reset_password_channel.xml (the password
// reset's channel step: the customer's phone number and e-mail, a radio button and label per channel, the
// send button and the fallback button).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.forgottenpassword.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binding whose root is a LinearLayout with eight required views: two text views, an SMS radio
 * button and its text, an e-mail radio button and its text, and two buttons. All are found once in
 * bind and exposed as final fields.
 */
public final class FragmentChooseResetPasswordChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RadioButton smsChannelRadioButton;

  @NonNull
  public final TextView smsChannelTextView;

  @NonNull
  public final RadioButton emailChannelRadioButton;

  @NonNull
  public final TextView emailChannelTextView;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final Button applyButton;

  private FragmentChooseResetPasswordChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull TextView countText, @NonNull RadioButton smsChannelRadioButton, @NonNull TextView smsChannelTextView, @NonNull RadioButton emailChannelRadioButton, @NonNull TextView emailChannelTextView, @NonNull Button removeButton, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.countText = countText;
    this.smsChannelRadioButton = smsChannelRadioButton;
    this.smsChannelTextView = smsChannelTextView;
    this.emailChannelRadioButton = emailChannelRadioButton;
    this.emailChannelTextView = emailChannelTextView;
    this.removeButton = removeButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseResetPasswordChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent. Without a parent, the root's layout_
    // attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseResetPasswordChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply layout params while the root
    // stays detached until the addView below. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_choose_reset_password_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseResetPasswordChannelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared and stop at the first view not found.
    // id is set before each lookup, so it still holds that view's id when the block is left.
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.sms_channel_radio_button;
      // findChildViewById searches each child subtree of the root in turn and takes the first
      // match, so these views may sit inside nested containers.
      RadioButton smsChannelRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (smsChannelRadioButton == null) {
        break missingId;
      }
      id = R.id.sms_channel_text_view;
      TextView smsChannelTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsChannelTextView == null) {
        break missingId;
      }
      id = R.id.email_channel_radio_button;
      RadioButton emailChannelRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (emailChannelRadioButton == null) {
        break missingId;
      }
      id = R.id.email_channel_text_view;
      TextView emailChannelTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailChannelTextView == null) {
        break missingId;
      }
      id = R.id.remove_button;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new FragmentChooseResetPasswordChannelBinding((LinearLayout) rootView, labelText, countText, smsChannelRadioButton, smsChannelTextView, emailChannelRadioButton, emailChannelTextView, removeButton, applyButton);
    }
    // getResourceName gives the full name, for example "<package>:id/apply_button" when only the
    // last lookup failed, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
