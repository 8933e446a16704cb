/*
 * Runs the account activation screen. The presenter gets the two field texts plus the token from
 * the arguments, from the button or the keyboard Done action. The title view and the links in the
 * error alert call the presenter's resend and deep-link methods. The presenter reports back
 * through the show and navigate methods, which either change the bound views or pass a string
 * resource to errorDispatcherCallback. Each click handler is wrapped in ClickTracer enter and exit
 * calls. In onViewCreated, the base class fields are assigned before the super call, and the
 * listeners are attached after it.
 */
package com.velnerix.bbm.auth.activation.view

import activationcontract.AccountActivationListener
import activationcontract.AccountActivationView
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import bbm.auth.R
import bbm.auth.databinding.AccountActivationFragmentBinding
import bbm.browse.view.ErrorAlertView
import bbm.browse.view.ErrorView.ErrorViewCallback
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.extension.cancelAutofill
import com.velnerix.bbm.extension.commitAutofill
import com.velnerix.bbm.extension.getString
import connection.ClickTracer
import javax.inject.Inject
import app.login.BaseLoginFragment

class AccountActivationFragment : BaseLoginFragment(), AccountActivationView {

    /**
     * Nullable binding: each view access below goes through a safe call, so when it is null those
     * methods do nothing.
     */
    val binding: AccountActivationFragmentBinding? by viewBinding(AccountActivationFragmentBinding::bind)

    @Inject lateinit var toolbarSetter: MainToolbarSet
    @Inject override lateinit var presenter: AccountActivationListener
    @Inject lateinit var errorDispatcherCallback: ErrorViewCallback

    override fun getTitle(): String = getString(R.string.t)
    override fun getToolbar(): MainToolbarSet = toolbarSetter
    override fun getToolbarConfig() = ToolbarMode.TITLE
    override val layoutResId = R.layout.account_activation

    /**
     * Read on first use, which is the first submit. A missing or non-String argument throws
     * IllegalArgumentException, with the key as its message.
     */
    private val token by lazy {
        arguments?.get(INTENT_EXTRA_ACCOUNT_ACTIVATION_TOKEN)
            as? String ?: throw IllegalArgumentException(INTENT_EXTRA_ACCOUNT_ACTIVATION_TOKEN)
    }

    override fun navigateBack() {
        errorDispatcherCallback.onActionClicked(getString(R.string.o))
    }

    override fun navigateHome() {
        errorDispatcherCallback.onActionClicked(getString(R.string.p))
    }

    /**
     * Besides passing the message, it disables both inputs and the button, so this screen cannot
     * submit again.
     */
    override fun showVerificationLinkExpired() {
        binding?.let {
            errorDispatcherCallback.onActionClicked(it.getString(R.string.h))
            it.firstEditText.editText.isEnabled = false
            it.secondEditText.editText.isEnabled = false
            it.button.isEnabled = false
        }
    }

    /**
     * The reverse of showInvalidCredentials: it hides the error alert and shows the message text.
     */
    override fun showLoading() {
        binding?.let {
            it.errorAlert.hide()
            it.activateAccountMessageTextView.visibility = View.VISIBLE
        }
    }

    override fun showAccountLocked() {
        errorDispatcherCallback.onActionClicked(getString(R.string.i))
    }

    override fun showVerificationLinkRequired() {
        errorDispatcherCallback.onActionClicked(getString(R.string.m))
    }

    override fun showInvalidCredentials() {
        binding?.let {
            it.activateAccountMessageTextView.visibility = View.GONE
            it.errorAlert.showError(it.getString(R.string.n))
        }
    }

    /**
     * Cancels the presenter's pending requests every time it is asked, then returns whatever the
     * base class decides.
     */
    override fun shouldKeepAlive(): Boolean {
        presenter.cancelRequests()
        return super.shouldKeepAlive()
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun bindListeners() =
        binding?.let {
            it.button.setOnClickListener(this::onSubmitClick)
            it.secondEditText.editText.setOnEditorActionListener(this::onEditorAction)
            // The binding is captured as it in these two lambdas, so resend and link handling read
            // the first field from that binding.
            it.titleView.setOnClickListener { button -> onResendClick(it, button) }
            it.errorAlert.messageLinkCallback = ErrorAlertView.MessageLinkListener p@{ link -> onMessageLinkClick(it, link) }
            // Makes the let block yield Unit, so the function returns Unit, or null when binding
            // is null.
            Unit
        }

    /**
     * onClickExit sits in finally, so it runs even if the submission throws.
     */
    private fun onSubmitClick(view: View): Unit =
        ClickTracer.onClickEnter(view).let { try { submitOnClick(view) } finally { ClickTracer.onClickExit() } }

    @Suppress("UNUSED_PARAMETER") // signature defined by lambda
    private fun submitOnClick(view: View) =
        submitActivation()

    @Suppress("NOTHING_TO_INLINE")
    private inline fun submitActivation() =
        binding?.let { presenter.activateAccount(it.firstEditText.text, it.secondEditText.text, token) }

    /**
     * Only IME_ACTION_DONE submits and returns true to consume the action. Any other action
     * returns false and gets the default handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean =
        if (actionId == EditorInfo.IME_ACTION_DONE) submitActivation().let { true } else false

    private fun onResendClick(view: AccountActivationFragmentBinding, button: View): Unit =
        ClickTracer.onClickEnter(button)
            .let { try { resendActivation(view, button) } finally { ClickTracer.onClickExit() } }

    @Suppress("UNUSED_PARAMETER") // signature defined by lambda
    private fun resendActivation(view: AccountActivationFragmentBinding, button: View) =
        presenter.onEmailSubmitted(view.firstEditText.text)

    /**
     * The presenter gets the tapped link together with the current first field text.
     */
    private fun onMessageLinkClick(view: AccountActivationFragmentBinding, link: String): Unit =
        presenter.onDeepLink(link, view.firstEditText.text)

    override fun showAutocompleteSuggestions() {
        binding?.let {
            // Autofill hints need API 26 or higher. On older versions this call changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.firstEditText.setAutofillHints("username")
                it.secondEditText.setAutofillHints("password")
            }
        }
    }

    override fun hideAutocompleteSuggestions() {
        // Only the first field is acted on here and in resetAutocomplete.
        binding?.firstEditText?.let { it.cancelAutofill() }
    }

    override fun resetAutocomplete() {
        binding?.firstEditText?.let { it.commitAutofill() }
    }

    /**
     * The same importantForAutofill value goes to both edit texts, and only on API 26 or higher.
     */
    override fun showAutocompleteEvent(value: Int) {
        binding?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.firstEditText.editText.importantForAutofill = value
                it.secondEditText.editText.importantForAutofill = value
            }
        }
    }

    /**
     * super runs first. Only request code 270 with RESULT_OK clears the fields; any other code or
     * result leaves them as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            270 ->
                if (resultCode == Activity.RESULT_OK) clearFields()
        }
    }

    private fun clearFields() {
        binding?.run {
            firstEditText.editText.text.clear()
            secondEditText.editText.text.clear()
        }
    }

    /**
     * emailField and passwordField are assigned before super.onViewCreated, so they already hold
     * the binding's fields when the base implementation runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTouchView(binding?.container)
        emailField = binding?.firstEditText
        passwordField = binding?.secondEditText
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    /**
     * The presenter's onPause is called after the base class finish handling.
     */
    override fun onFinish() {
        super.onFinish()
        presenter.onPause()
    }

    companion object {

        private const val INTENT_EXTRA_ACCOUNT_ACTIVATION_TOKEN =
            "INTENT_EXTRA_ACCOUNT_ACTIVATION_TOKEN"

        /**
         * Stores the token under the key that the lazy token reads. A fragment built without this
         * argument throws on its first submit.
         */
        fun newInstance(token: String) =
            AccountActivationFragment().apply {
                arguments = bundleOf(
                    INTENT_EXTRA_ACCOUNT_ACTIVATION_TOKEN to token
                )
            }
    }
}
