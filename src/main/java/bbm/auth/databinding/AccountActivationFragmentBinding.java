// Generated-style view binding for res/layout/account_activation.xml (account activation from the
// e-mailed link: e-mail and password fields, the activate button, the resend link, the inline error and the
// activation message).
package bbm.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.auth.R;
import bbm.browse.view.ErrorAlertView;
import com.velnerix.bbm.app.view.MaterialEditText;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Immutable holder for the activation screen's views. The private constructor sets every field
 * once. Instances come only from inflate or bind, and both reject a layout that lacks any required
 * view.
 */
public final class AccountActivationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root itself, so container and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView activateAccountMessageTextView;

  @NonNull
  public final ErrorAlertView errorAlert;

  @NonNull
  public final MaterialEditText firstEditText;

  @NonNull
  public final MaterialEditText secondEditText;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleView;

  private AccountActivationFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView activateAccountMessageTextView, @NonNull ErrorAlertView errorAlert, @NonNull MaterialEditText firstEditText, @NonNull MaterialEditText secondEditText, @NonNull Button button, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.activateAccountMessageTextView = activateAccountMessageTextView;
    this.errorAlert = errorAlert;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.button = button;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static AccountActivationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which is
    // what bind expects. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.account_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first one that returns null. At that point id
    // still names the missing view, so the exception reports only the first gap. For example, if
    // both error_alert and button are missing, only error_alert is named.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.activate_account_message_text_view;
      TextView activateAccountMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (activateAccountMessageTextView == null) {
        break missingId;
      }
      id = R.id.error_alert;
      ErrorAlertView errorAlert = ViewBindings.findChildViewById(rootView, id);
      if (errorAlert == null) {
        break missingId;
      }
      id = R.id.first_edit_text;
      MaterialEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }
      id = R.id.second_edit_text;
      MaterialEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new AccountActivationFragmentBinding((LinearLayout) rootView, container, activateAccountMessageTextView, errorAlert, firstEditText, secondEditText, button, titleView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
