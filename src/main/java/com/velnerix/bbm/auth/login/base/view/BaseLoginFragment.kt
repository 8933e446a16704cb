package com.velnerix.bbm.auth.login.base.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import app.navigation3.FragmentExitValues
import base.PresenterInterface
import bbm.auth.R
import bbm.auth.databinding.LoginFragmentBinding
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.SimpleTextWatcher
import com.velnerix.bbm.extension.cancelAutofill
import com.velnerix.bbm.extension.commitAutofill
import com.velnerix.bbm.extension.replaceTextChangedListener
import contract.LoginView
import javax.inject.Inject

/**
 * The sign-in form (email, password, sign-in and forgotten-password actions) for the screens that
 * sign a customer in (LoginFragment, the checkout's CheckoutLoginFragment): the view the sign-in
 * presenter drives, on top of the credential form's field checks.
 *
 * Subclasses supply [authPresenter] (the screen's presenter) and the credential checker
 * ([presenter], usually the same object). The host activity gives the messages' display
 * ([errorDispatcherCallback]) and the toolbar ([mainToolbarSetter]); both are injected.
 *
 * Arguments: "INTENT_NEXT_NAVIGATION_DESTINATION" (the destinations to go on to after sign-in,
 * handed back with the result) and "INTENT_EXTRA_PERSIST_EMAIL_ADDRESS" (an email to prefill).
 */
abstract class BaseLoginFragment : app.login.BaseLoginFragment(), LoginView {

    abstract val authPresenter: PresenterInterface

    val binding by viewBinding(LoginFragmentBinding::bind)

    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet

    @Inject
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback

    /** Required; read when the sign-in result goes back, so a missing list fails there. */
    private val nextNavigationDestination: ArrayList<*> by lazy {
        arguments?.get("INTENT_NEXT_NAVIGATION_DESTINATION") as? ArrayList<*>
            ?: throw IllegalArgumentException("INTENT_NEXT_NAVIGATION_DESTINATION")
    }

    private val persistEmailAddress: String? by lazy {
        arguments?.get("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS") as? String
    }

    override val layoutResId = R.layout.login_fragment

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE

    /** Either field's edit sends both current values to the presenter (the button's state). */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(text: Editable) {
            binding?.also { binding ->
                authPresenter.onInputChanged(binding.cvvField.text, binding.cardNumberField.text)
            }
        }
    }

    private fun bindListeners() {
        binding?.also { binding ->
            binding.titleView.setOnClickListener {
                authPresenter.onForgotPassword(binding.cvvField.text)
            }
            // Only "done" on the password field signs in; other actions keep their default handling.
            binding.cardNumberField.editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin()
                    true
                } else false
            }
            binding.cvvField.errorLinkCallback = object : com.velnerix.bbm.app.view.MaterialEditText.ErrorLinkCallback {
                override fun onLinkClicked(urlString: String?) {
                    authPresenter.onLinkClicked(urlString.orEmpty(), binding.cvvField.text)
                }
            }
            binding.cvvField.editText.replaceTextChangedListener(textWatcher)
            binding.cardNumberField.editText.replaceTextChangedListener(textWatcher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fields are set before the credential form's setup, which attaches their listeners.
        emailField = binding?.cvvField
        passwordField = binding?.cardNumberField
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        persistEmailAddress?.let { email -> binding?.cvvField?.text = email }
    }

    override fun onStart() {
        super.onStart()
        authPresenter.onStart()
    }

    override fun onPause() {
        authPresenter.onPause()
        super.onPause()
    }

    override fun onStop() {
        authPresenter.onStop()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 270: a reset password came back, so the typed credentials are cleared; 40: the result
        // of a screen opened from here is handed on unchanged.
        when (requestCode) {
            270 -> if (resultCode == Activity.RESULT_OK) clearInputs()
            40 -> authPresenter.onFragmentExit(FragmentExitValues(70, resultCode, data))
        }
    }

    protected fun attemptLogin() {
        binding?.also { binding ->
            authPresenter.login(binding.cvvField.text, binding.cardNumberField.text)
        }
    }

    private fun clearInputs() {
        binding?.also { binding ->
            binding.cvvField.editText.text.clear()
            binding.cardNumberField.editText.text.clear()
        }
    }

    protected fun showMessage(@StringRes textId: Int) {
        errorDispatcherCallback.onActionClicked(getString(textId))
    }

    /** Signed in: the basket-merge result and the next destinations go back to the opener. */
    open fun returnMergeBasketsResult(mergeBasketsResolution: Int) {
        authPresenter.onFragmentExit(
            FragmentExitValues(
                70,
                intent = Intent().apply {
                    putExtra("INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", mergeBasketsResolution)
                    putExtra("INTENT_NEXT_NAVIGATION_DESTINATION", nextNavigationDestination)
                }
            )
        )
    }

    override fun showHttpError(mergeBasketsResolution: Int) {
        returnMergeBasketsResult(mergeBasketsResolution)
    }

    override fun showLoading() {
        containerBinding.baseLoaderView.visibility = View.VISIBLE
    }

    override fun disableForm() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun prepareForNavigation() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun clearErrors() {
        emailField?.setError(null)
        passwordField?.setError(null)
    }

    override fun setLoginEnabled(isEnabled: Boolean) {
        binding?.loginButton?.isEnabled = isEnabled
    }

    override fun onCancel() {
        showPasswordEmptyError()
    }

    override fun showUsernameRequired() {
        showEmailEmptyError()
    }

    override fun showUsernameInvalid() {
        showEmailInvalidError()
    }

    override fun showInvalidCredentials() {
        showMessage(R.string.login_failed_message)
    }

    override fun showGenericError() {
        showMessage(R.string.login_fail_server_message)
    }

    // The account-state messages of the first commit's sign-in screen are hidden resources; these
    // say the sign-in failed.
    override fun showAccountLocked() {
        showMessage(R.string.login_failed_message)
    }

    override fun showAccountCancelled() {
        showMessage(R.string.login_failed_message)
    }

    override fun showAccountInactive() {
        showMessage(R.string.login_failed_message)
    }

    override fun showAccountUnactivated() {
        showMessage(R.string.login_failed_message)
    }

    override fun showDeactivatedAccount() {
        showMessage(R.string.login_failed_message)
    }

    /** 1 (yes) or 2 (no): whether the fields take part in autofill. */
    override fun onAutocomplete(autocompleteType: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.also { binding ->
                binding.cvvField.editText.importantForAutofill = autocompleteType
                binding.cardNumberField.editText.importantForAutofill = autocompleteType
            }
        }
    }

    override fun showAutocomplete() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.also { binding ->
                binding.cvvField.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
                binding.cardNumberField.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            }
        }
    }

    override fun hideAutocomplete() {
        binding?.cardNumberField?.editText?.cancelAutofill()
    }

    override fun clearAutocomplete() {
        binding?.cardNumberField?.commitAutofill()
    }
}
