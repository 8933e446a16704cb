/*
 * Binds the views of a CheckoutLoginActivity layout into its fields and connects three of them to
 * the activity's handler methods; unbind reverses this. The constructor looks up each view by id
 * in source through ButterKnife's Utils, which fail if a required view is missing or of the wrong
 * type. The three views that get listeners are kept in fields so unbind can remove those
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package bbm.checkout.login.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bbm.browse.view.ErrorBannerView;
import bbm.checkout.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.app.view.PaymentInfoView;

public class CheckoutLoginActivity_ViewBinding implements Unbinder {
  private CheckoutLoginActivity target;

  /**
   * Kept only so unbind can remove its listener; the same holds for the other two view fields.
   */
  private View passwordEditView;

  private View forgotPasswordView;

  private View checkoutNowView;

  public CheckoutLoginActivity_ViewBinding(CheckoutLoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.checkout_login_email_text_input_layout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.checkout_login_email_edit_text, "field 'emailEditText'", EditText.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.checkout_login_password_text_input_layout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    // The description string names both the field and the method, and is used only in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.checkout_login_password_edit_text, "field 'passwordEditText' and method 'onKeyboardDone'");
    target.passwordEditText = Utils.castView(view, R.id.checkout_login_password_edit_text, "field 'passwordEditText'", EditText.class);
    passwordEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onKeyboardDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_login_forgot_password_text_view, "field 'forgotPasswordTextView' and method 'onForgotPasswordClicked'");
    target.forgotPasswordTextView = Utils.castView(view, R.id.checkout_login_forgot_password_text_view, "field 'forgotPasswordTextView'", TextView.class);
    forgotPasswordView = view;
    // ButterKnife's debouncing listener, so rapid repeated taps do not run the handler several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_login_checkout_now_button, "field 'checkoutNowButton' and method 'onCheckoutNowButtonClicked'");
    target.checkoutNowButton = Utils.castView(view, R.id.checkout_login_checkout_now_button, "field 'checkoutNowButton'", Button.class);
    checkoutNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutNowButtonClicked();
      }
    });
    // Bound as a plain View, so no cast or type check is needed.
    target.loadingSpinner = Utils.findRequiredView(source, R.id.checkout_login_loader, "field 'loadingSpinner'");
    target.errorBannerView = Utils.findRequiredViewAsType(source, R.id.checkout_login_error_banner, "field 'errorBannerView'", ErrorBannerView.class);
    target.checkoutLoginPaymentInfoView = Utils.findRequiredViewAsType(source, R.id.checkout_login_payment_info_view, "field 'checkoutLoginPaymentInfoView'", PaymentInfoView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first and still reach the activity's fields
    // afterwards.
    CheckoutLoginActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the view hierarchy be released.
    target.toolbar = null;
    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.passwordTextInputLayout = null;
    target.passwordEditText = null;
    target.forgotPasswordTextView = null;
    target.checkoutNowButton = null;
    target.loadingSpinner = null;
    target.errorBannerView = null;
    target.checkoutLoginPaymentInfoView = null;

    ((TextView) passwordEditView).setOnEditorActionListener(null);
    passwordEditView = null;
    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    checkoutNowView.setOnClickListener(null);
    checkoutNowView = null;
  }
}
