/*
 * Shows a checkout login screen with email and password fields, a checkout button, a spinner, an
 * error banner and a payment info view, and hands user actions to an injected LoginView presenter.
 * Every edit in either field sends both texts to presenter.showMessage, and the button or the
 * keyboard action sends them to presenter.showError. The presenter answers through view methods
 * such as setEnabled, setBusy, the show*Error methods and onErrorCode, which returns an int result
 * and closes the screen. The presenter, navigator and session fields are set by
 * CheckoutLoginActivity_MembersInjector and read from onCreate on.
 */
package bbm.checkout.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bbm.browse.view.ErrorBannerView;
import bbm.checkout.R;
import bbm.checkout.R2;
import bbm.checkout.login.contract.CheckoutLoginView;
import bbm.checkout.login.contract.LoginView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.app.base.injection.BaseActivity;
import com.velnerix.bbm.app.base.injection.BaseContract;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.util.IntentResolver;
import com.velnerix.bbm.app.utils.IntentUtils;
import com.velnerix.bbm.app.util.ViewUtils;
import com.velnerix.bbm.app.view.PaymentInfoView;

public class CheckoutLoginActivity
    extends BaseActivity
    implements TextWatcher, CheckoutLoginView, PaymentInfoView.PaymentInfoCallback {

  /**
   * Shared key: createIntent writes the email under it and prefillEmail reads it back.
   */
  private static final String INTENT_EXTRA_PERSIST_EMAIL_ADDRESS =
      "INTENT_EXTRA_PERSIST_EMAIL_ADDRESS";

  LoginView presenter;

  AppConfig2 navigator;

  IntentResolver session;

  @BindView(R2.id.toolbar)
  Toolbar toolbar;

  @BindView(R2.id.checkout_login_email_text_input_layout)
  TextInputLayout emailTextInputLayout;

  @BindView(R2.id.checkout_login_email_edit_text)
  EditText emailEditText;

  @BindView(R2.id.checkout_login_password_text_input_layout)
  TextInputLayout passwordTextInputLayout;

  @BindView(R2.id.checkout_login_password_edit_text)
  EditText passwordEditText;

  @BindView(R2.id.checkout_login_forgot_password_text_view)
  TextView forgotPasswordTextView;

  @BindView(R2.id.checkout_login_checkout_now_button)
  Button checkoutNowButton;

  @BindView(R2.id.checkout_login_loader)
  View loadingSpinner;

  @BindView(R2.id.checkout_login_error_banner)
  ErrorBannerView errorBannerView;

  @BindView(R2.id.checkout_login_payment_info_view)
  PaymentInfoView checkoutLoginPaymentInfoView;

  /**
   * A null or empty email is accepted; prefillEmail then leaves the field blank.
   */
  public static Intent createIntent(Context context, String emailToPersist) {
    Intent intent = new Intent(context, CheckoutLoginActivity.class);
    intent.putExtra(INTENT_EXTRA_PERSIST_EMAIL_ADDRESS, emailToPersist);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    com.b.a.c.a_2.a(this);
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, because binding looks up every view by id in
    // it and fails on a missing one.
    setContentView(R.layout.activity_checkout_login);
    ButterKnife.bind(this);
    setUpToolbar();
    // Watchers are attached before prefillEmail, so setting the saved email fires afterTextChanged
    // and lets the presenter decide whether to enable the button that starts out disabled.
    addTextWatchers();
    checkoutNowButton.setEnabled(false);
    // Prefills only on first creation, so a recreated activity does not overwrite what the user
    // has typed with the intent's value.
    if (savedInstanceState == null) {
      prefillEmail();
    }
    checkoutLoginPaymentInfoView.setup(this, navigator, session);
    // Adds the underline flag to the paint, so the forgot-password text reads like a link.
    forgotPasswordTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
  }

  @Override protected void onStart() {
    com.b.a.c.a_2.c(this);
    super.onStart();
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    com.b.a.c.a_2.b(this);
    super.onPostCreate(savedInstanceState);
  }

  @Override protected void onResume() {
    com.b.a.c.a_2.e(this);
    super.onResume();
  }

  @Override protected void onPostResume() {
    com.b.a.c.a_2.f(this);
    super.onPostResume();
  }

  @Override protected void onPause() {
    com.b.a.c.a_2.g(this);
    // The presenter hears about the pause before the superclass handles it.
    presenter.onViewPaused();
    super.onPause();
  }

  @Override protected void onStop() {
    com.b.a.c.a_2.h(this);
    super.onStop();
  }

  @Override protected void onDestroy() {
    com.b.a.c.a_2.i(this);
    super.onDestroy();
  }

  @Override protected void onRestart() {
    com.b.a.c.a_2.d(this);
    super.onRestart();
  }

  @Override
  public void setBusy(boolean busy) {
    // GONE instead of INVISIBLE, so a hidden spinner takes no layout space.
    loadingSpinner.setVisibility(busy ? View.VISIBLE : View.GONE);
  }

  @Override
  public BaseContract.Presenter createPresenter() {
    // Returns the injected presenter, which is null if injection has not yet run.
    return presenter;
  }

  @Override
  public void showInvalidEmailError() {
    // The error goes on the layout around the field, and focus moves there so the user can correct
    // it.
    emailTextInputLayout.setError(getString(R.string.invalid_email_rules));
    emailEditText.requestFocus();
  }

  @Override
  public void showLoginFailedError() {
    errorBannerView.showMessage(0,
        getString(R.string.login_failed_message)
    );
  }

  @Override
  public void showNetworkError() {
    errorBannerView.showMessage(0,
        getString(R.string.login_fail_network_message)
    );
  }

  @Override
  public void showServerError() {
    errorBannerView.showMessage(0,
        getString(R.string.login_fail_server_message)
    );
  }

  @Override
  public void onLoginClicked() {
    // Clears both field errors at the start of a login attempt, so messages from an earlier
    // attempt do not stay on screen.
    emailTextInputLayout.setError(null);
    passwordTextInputLayout.setError(null);
  }

  @Override public void setEnabled(boolean enabled) {
    checkoutNowButton.setEnabled(enabled);
  }

  /**
   * Despite the error-code name, the result is RESULT_OK; the caller reads the int under
   * "INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", and finish closes this screen.
   */
  @Override public void onErrorCode(int loginResult) {
    Intent newCheckoutIntent = new Intent();
    newCheckoutIntent.putExtra(
        "INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", loginResult);
    setResult(RESULT_OK, newCheckoutIntent);
    finish();
  }

  /**
   * Left empty; only afterTextChanged is used from TextWatcher.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * One watcher serves both fields, so either edit sends both current texts: typing "a" into an
   * empty email field with an empty password sends ("a", "").
   */
  @Override
  public void afterTextChanged(Editable s) {
    presenter.showMessage(emailEditText.getText()
        .toString(), passwordEditText.getText()
        .toString()
    );
  }

  @Override public void openForgotPassword() {
    // Carries over whatever is currently typed in the email field.
    startActivity(session.getForgotPasswordIntent(this, emailEditText.getText().toString()));
  }

  /**
   * Checkout tap hands both current texts to the presenter; the presenter decides validation and
   * any error shown.
   */
  @OnClick(R2.id.checkout_login_checkout_now_button)
  void onCheckoutNowButtonClicked() {
    presenter.showError(emailEditText.getText()
            .toString(), passwordEditText.getText()
            .toString());
  }

  @OnEditorAction(R2.id.checkout_login_password_edit_text)
  boolean onKeyboardDone() {
    // Returns true, consuming the keyboard action, only when the button is enabled; otherwise
    // false leaves the action to default handling and nothing is submitted.
    if (checkoutNowButton.isEnabled()) {
      presenter.showError(emailEditText.getText()
          .toString(), passwordEditText.getText()
          .toString()
      );
      return true;
    }
    return false;
  }

  @OnClick(R2.id.checkout_login_forgot_password_text_view)
  void onForgotPasswordClicked() {
    // The click goes to the presenter instead of straight to openForgotPassword, the view method
    // that starts that screen.
    presenter.hideProgress();
  }

  @Override
  public void hideKeyboard() {
    ViewUtils.hideKeyboard(this);
  }

  @Override public void onSecureLinkClicked() {
    // Opens the navigator's home address, resolved through the injected session.
    IntentUtils.openResolved(this, navigator.getHomeAddress(), session);
  }

  private void setUpToolbar() {
    setSupportActionBar(toolbar);
    // getSupportActionBar can return null, so the back icon, home-as-up and title are set only
    // when an action bar exists.
    if (getSupportActionBar() != null) {
      getSupportActionBar().b(R.drawable.ic_arrow_back);
      getSupportActionBar().b(true);
      getSupportActionBar().a(R.string.checkout_toolbar);
    }
  }

  private void addTextWatchers() {
    emailEditText.addTextChangedListener(this);
    passwordEditText.addTextChangedListener(this);
  }

  private void prefillEmail() {
    String persistEmailAddress = getIntent().getStringExtra(INTENT_EXTRA_PERSIST_EMAIL_ADDRESS);
    // Null and empty extras are both skipped, so the field keeps any existing text.
    if (!TextUtils.isEmpty(persistEmailAddress)) {
      emailEditText.setText(persistEmailAddress);
    }
  }
}
