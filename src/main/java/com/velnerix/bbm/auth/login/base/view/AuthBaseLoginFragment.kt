package com.velnerix.bbm.auth.login.base.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import bbm.auth.R
import bbm.auth.databinding.LoginFragmentBinding
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.utils.SimpleTextWatcher
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.extension.cancelAutofill
import com.velnerix.bbm.extension.commitAutofill
import com.velnerix.bbm.extension.replaceTextChangedListener
import javax.inject.Inject
import loginpresenter.LoginView
import loginpresenter.PresenterInterface
import loginui.BaseLoginFragment
import app.navigation3.FragmentExitValues

/**
 * Subclasses supply authPresenter; the fragment forwards user input and lifecycle events to it and
 * implements LoginView so the presenter can drive the screen back through the overrides below.
 */
abstract class AuthBaseLoginFragment : BaseLoginFragment(), LoginView, MainToolbarSet.ToolbarCallback2 {

    /**
     * It is read at each callback rather than captured, so subclasses must have it ready by
     * onStart and before the first user input.
     */
    abstract val authPresenter: PresenterInterface

    /**
     * Every view access goes through binding?.also or ?., so calls made while no view exists do
     * nothing instead of failing.
     */
    val binding by viewBinding(LoginFragmentBinding::bind)

    // Required argument; a missing value fails fast.
    val nextNavigationDestination: ArrayList<*> by lazy {
        // The check runs on first access, which happens in returnMergeBasketsResult. A value that
        // is missing or is not an ArrayList throws then, not when the fragment is created.
        this.arguments?.get("INTENT_NEXT_NAVIGATION_DESTINATION") as? ArrayList<*>
            ?: throw IllegalArgumentException("INTENT_NEXT_NAVIGATION_DESTINATION")
    }

    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet

    @Inject
    lateinit var errorDispatcherCallback: ErrorView.Callback

    override val toolbar: MainToolbarSet
        get() = mainToolbarSetter

    /**
     * This is optional. When it is absent, fillEmailAddress leaves the email field as it is.
     */
    private val persistEmailAddress: String? by lazy {
        this.arguments?.get("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS") as? String
    }

    override val layoutResId = R.layout.login_fragment

    override val toolbarConfig: ToolbarMode = ToolbarMode.TITLE

    /**
     * This runs from onViewCreated after super, so each newly created view gets its listeners
     * attached.
     */
    private fun bindListeners() {
        binding?.also { binding ->

            binding.titleView.setOnClickListener {
                // Only the current email text is passed, not the password.
                authPresenter.onEmailActionClicked(binding.cvvField.text)
            }

            // Only IME_ACTION_DONE is consumed (returns true) and starts a login. Other actions
            // return false, so default editor handling still runs.
            binding.cardNumberField.editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin()
                    true
                } else false
            }

            binding.errorAlert.setMessageLinkCallback { errors ->
                authPresenter.onMessageLinkClicked(errors, binding.cvvField.text)
            }

            binding.cvvField.editText.replaceTextChangedListener(textWatcher)
            binding.cardNumberField.editText.replaceTextChangedListener(textWatcher)
        }
    }

    /**
     * This property is initialised at construction, before onViewCreated calls bindListeners, so
     * it is set by the time it is attached. The one instance serves both fields: an edit in either
     * reports both current values. For example, typing in the password still sends the email text
     * too.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(text: Editable) {
            binding?.also { binding ->
                authPresenter.onCredentialsChanged(
                    binding.cvvField.text,
                    binding.cardNumberField.text
                )
            }
        }
    }

    /**
     * The resolution and the navigation destination are packed into an intent under code 70, and
     * the presenter handles the exit.
     */
    override fun returnMergeBasketsResult(mergeBasketsResolution: Int) {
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

    /**
     * importantForAutofill exists only from API 26 (O). On older versions this call does nothing.
     */
    override fun setImportantForAutofill(importantForAutofill: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.also { binding ->
                binding.cvvField.editText.importantForAutofill = importantForAutofill
                binding.cardNumberField.editText.importantForAutofill = importantForAutofill
            }
        }
    }

    /**
     * scrollView and both fields are handed to the base class before super.onViewCreated runs.
     * Listeners and the saved email are applied only after it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        scrollView = binding?.scrollView

        setEmailField(binding?.cvvField)
        setPasswordField(binding?.cardNumberField)

        super.onViewCreated(view, savedInstanceState)

        bindListeners()
        fillEmailAddress(persistEmailAddress)
    }

    /**
     * A null address leaves the field untouched rather than clearing it.
     */
    private fun fillEmailAddress(emailAddress: String?) {
        binding?.also { ib ->
            if (emailAddress != null) {
                ib.cvvField.text = emailAddress
            }
        }
    }

    override fun clearErrorMessage() {
        binding?.errorAlert?.hide()
    }

    override fun showErrorAlert() {
        binding?.errorAlert?.showError(getString(R.string.n))
    }

    override fun setLoginEnabled(isEnabled: Boolean) {
        binding?.footerButton?.isEnabled = isEnabled
    }

    override fun hideLoading() {
        setLoaderVisible(false)
    }

    override fun showLoading() {
        setLoaderVisible(true)
    }

    private fun setLoaderVisible(isVisible: Boolean) {
        binding?.also { ib ->
            ib.loginLoader.isVisible = isVisible
        }
    }

    override fun showNetworkError() {
        showMessage(R.string.d)
    }

    override fun showGenericError() {
        showMessage(R.string.e)
    }

    /**
     * These messages go through the injected callback as plain strings, not through errorAlert.
     */
    protected fun showMessage(@StringRes textId: Int) {
        errorDispatcherCallback.onActionClicked(getString(textId))
    }

    override fun showSessionExpired() {
        showMessage(R.string.q)
    }

    /**
     * The presenter starts after the base class, and in onStop it stops before the base class, so
     * presenter activity sits inside the fragment's started state.
     */
    override fun onStart() {
        super.onStart()
        authPresenter.onStart()
    }

    override fun onStop() {
        authPresenter.onStop()
        super.onStop()
    }

    override fun showAccountLocked() {
        showMessage(R.string.m)
    }

    override fun showPasswordField() {
        binding?.also { binding ->
            binding.cardNumberField.apply { commitAutofill() }
        }
    }

    override fun navigateBack() {
        showMessage(R.string.o)
    }

    override fun navigateHome() {
        showMessage(R.string.p)
    }

    override fun focusPasswordField() {
        binding?.also { binding ->
            binding.cardNumberField.editText.apply { cancelAutofill() }
        }
    }

    override fun showEmailError() {
        showMessage(R.string.z)
    }

    override fun showUnknownError() {
        showMessage(R.string.e)
    }

    /**
     * Request 270 clears both inputs only on RESULT_OK. Request 40 forwards its result code and
     * data to the presenter under code 70. Any other request code is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            270 -> if (resultCode == Activity.RESULT_OK) clearInputs()
            40 -> {
                authPresenter.onFragmentExit(
                        FragmentExitValues(
                                70,
                                resultCode,
                                data
                        )
                )
            }
        }
    }

    override fun onPause() {
        authPresenter.onPause()
        super.onPause()
    }

    private fun clearInputs() {
        binding?.also { binding ->
            binding.cvvField.editText.text.clear()
            binding.cardNumberField.editText.text.clear()
        }
    }

    /**
     * The presenter is told about leaving each time the base class asks, and the base class's
     * answer is returned unchanged.
     */
    override fun shouldKeepAlive(): Boolean {
        authPresenter.onLeave()
        return super.shouldKeepAlive()
    }

    /**
     * Hints apply only on API 26+. The field passed as the email gets the username hint, and the
     * one passed as the password gets the password hint.
     */
    override fun setAutofillHints() {
        binding?.also { binding ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.cvvField.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
                binding.cardNumberField.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            }
        }
    }

    override fun hideKeyboard() {
        TextInputUtils.hideKeyboard(activity = requireActivity())
    }

    /**
     * Both fields are read at call time. With no view, no login request is sent.
     */
    protected fun attemptLogin() {
        binding?.also { binding ->
            authPresenter.onLoginClicked(
                binding.cvvField.text,
                binding.cardNumberField.text
            )
        }
    }
}
