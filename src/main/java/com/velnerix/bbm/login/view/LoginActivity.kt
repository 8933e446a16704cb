/*
 * Shows an email and password form and sends user actions to the presenter taken from LoginView,
 * which a subclass must supply. It shows the outcomes as a loader and error banners. It hands
 * results back to the launching screen through setResult and finish. The login button is live only
 * while both fields hold text. It is disabled in onCreate and afterwards set only by
 * afterTextChanged, which this activity registers on both fields.
 */
package com.velnerix.bbm.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import bbm.auth.R
import com.google.android.material.textfield.TextInputEditText
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.app.util.ViewUtils
import kotlinx.android.synthetic.main.activity_login.*
import java.io.Serializable

abstract class LoginActivity : BaseActivity(), TextWatcher, LoginView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        setupToolbar()
        setupClickListeners()
        setupTextWatchers()

        // Stays disabled until afterTextChanged sees both fields non-empty.
        loginButton.isEnabled = false
    }

    override fun onPause() {
        super.onPause()
        // Every pause calls onSuccess, so the use case's execute runs and the loader is hidden
        // even without a completed login.
        presenter.onSuccess()
    }

    override fun finishWithMergeResolution(mergeBasketsResolution: Int) {
        // The legacy card resolution is always sent as 0 on this path.
        finishWithResolutions(mergeBasketsResolution, 0)
    }

    override fun finishWithResolutions(mergeBasketsResolution: Int, linkLegacyCardResolution: Int) {
        val intent = Intent()
        intent.putExtra("INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", mergeBasketsResolution)
        intent.putExtra("INTENT_EXTRA_LINK_LEGACY_CARD_RESOLUTION", linkLegacyCardResolution)
        // Copies the destination list from the intent that launched this activity into the result;
        // if that extra is absent, null is stored.
        intent.putExtra("INTENT_NEXT_NAVIGATION_DESTINATION", this.intent?.getParcelableArrayListExtra<Parcelable>("INTENT_NEXT_NAVIGATION_DESTINATION") as Serializable?)
        finishWithResult(intent)
    }

    private fun finishWithResult(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showLoginFailed() {
        showErrorBanner(R.string.login_failed_message)
    }

    override fun showNetworkError() {
        showErrorBanner(R.string.login_fail_network_message)
    }

    override fun showServerError() {
        showErrorBanner(R.string.login_fail_server_message)
    }

    override fun setLoaderVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        loginLoader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun navigateToRegister() {
        val intent = Intent()
        // The typed email and password go back to the caller in the result intent.
        intent.putExtra("INTENT_REGISTRATION_EMAIL", loginEmailEditText.text.toString())
        intent.putExtra("INTENT_REGISTRATION_PASSWORD", loginPasswordEditText.text.toString())
        // Result code 4 asks the caller to open registration
        setResult(4, intent)
        finish()
    }

    override fun navigateToForgotPassword() {
        // Prefills the forgotten-password screen with the current email text.
        startActivity(activityIntentProvider.getForgottenPasswordIntent(this, loginEmailEditText.text.toString()))
    }

    override fun afterTextChanged(s: Editable) {
        // Kotlin's infix and evaluates both sides. For example, "a@b" with an empty password gives
        // false, so the button is disabled.
        loginButton.isEnabled = loginEmailEditText.text.toString().isNotEmpty() and loginPasswordEditText.text.toString().isNotEmpty()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.login_title)
        }
    }

    private fun setupClickListeners() {
        loginButton.setOnClickListener {
            attemptLogin()
        }

        registerButton.setOnClickListener {
            presenter.close()
        }

        loginForgotPasswordTextView.setOnClickListener {
            presenter.reload()
        }

        // Any editor action on the password field tries to log in; returning true marks the action
        // as handled.
        loginPasswordEditText.setOnEditorActionListener {_,_,_ ->
            attemptLogin()
            true
        }
    }

    private fun setupTextWatchers() {
        loginEmailEditText.addTextChangedListener(this)
        loginPasswordEditText.addTextChangedListener(this)
    }

    private fun attemptLogin() {
        val email = loginEmailEditText.text.toString()
        val password = loginPasswordEditText.text.toString()

        // This check is needed because the editor-action path ignores the button's enabled state.
        if (email.isNotEmpty() && password.isNotEmpty()) {
            presenter.navigate(email, password)
        }

        // Hides the keyboard whether or not login started; the cast needs the email field to be a
        // TextInputEditText.
        ViewUtils.hideKeyboard(loginEmailEditText as TextInputEditText)
    }

    protected fun showErrorBanner(stringRes: Int) {
        loginErrorBanner.showWithMargin(0, getString(stringRes))
    }

    /**
     * Only afterTextChanged drives the button state, so these two callbacks stay empty.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
