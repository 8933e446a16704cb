// Generated-style view binding for res/layout/login_fragment.xml (the sign-in form: email and
// password fields, the forgotten-password link, sign-in and register buttons, and the checkout's
// sign-in button).
package bbm.auth.databinding;

import com.velnerix.bbm.app.view.PaymentInfoView;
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
import com.velnerix.bbm.app.view.MaterialEditText;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the seven required child views of the sign-in layout plus its root. Instances come only
 * from inflate or bind, and every field is non-null once construction succeeds.
 */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.cvv_field as a MaterialEditText. The lookup's generic result is cast on
   * assignment, so a view of another type under that ID throws ClassCastException in bind.
   */
  @NonNull
  public final MaterialEditText cvvField;

  @NonNull
  public final MaterialEditText cardNumberField;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  /**
   * The checkout button and the payment info view below are looked up last. Both must be present
   * in the layout whatever their visibility, since a null from either one aborts bind.
   */
  @NonNull
  public final Button checkoutLoginCheckoutNowButton;

  @NonNull
  public final PaymentInfoView checkoutLoginPaymentInfoView;

  private LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText cvvField,
      @NonNull MaterialEditText cardNumberField, @NonNull TextView titleView,
      @NonNull Button loginButton, @NonNull Button registerButton,
      @NonNull Button checkoutLoginCheckoutNowButton,
      @NonNull PaymentInfoView checkoutLoginPaymentInfoView) {
    this.rootView = rootView;
    this.cvvField = cvvField;
    this.cardNumberField = cardNumberField;
    this.titleView = titleView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.checkoutLoginCheckoutNowButton = checkoutLoginCheckoutNowButton;
    this.checkoutLoginPaymentInfoView = checkoutLoginPaymentInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind requires. Attaching is a separate
    // addView step afterwards, and it throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a null result leaves id pointing at the missing
    // view. For example, a layout without register_button passes the first four checks and throws
    // naming register_button, and the checkout views are never searched.
    missingId: {
      id = R.id.cvv_field;
      MaterialEditText cvvField = ViewBindings.findChildViewById(rootView, id);
      if (cvvField == null) {
        break missingId;
      }
      id = R.id.card_number_field;
      MaterialEditText cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      id = R.id.checkout_login_checkout_now_button;
      Button checkoutLoginCheckoutNowButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLoginCheckoutNowButton == null) {
        break missingId;
      }
      id = R.id.checkout_login_payment_info_view;
      PaymentInfoView checkoutLoginPaymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLoginPaymentInfoView == null) {
        break missingId;
      }
      // The root is cast directly because it is not looked up. A root of another type throws
      // ClassCastException here, after all seven children were found.
      return new LoginFragmentBinding((LinearLayout) rootView, cvvField, cardNumberField,
          titleView, loginButton, registerButton, checkoutLoginCheckoutNowButton,
          checkoutLoginPaymentInfoView);
    }
    // Turns the failing numeric ID into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
