/*
 * Lets the user type a new password for a reset token and passes each input to an injected
 * presenter, which drives the screen back through the view contract. The token comes from the
 * fragment arguments set by newInstance, and is read only when the save button is clicked,
 * together with the typed password. Each text edit and focus change of the password field goes to
 * the presenter as it happens. The presenter in turn toggles the save button, the progress frame
 * and autofill, and triggers the messages. Presenter work is cancelled on pause and whenever
 * keep-alive is queried, and the presenter resumes only after the fragment itself has resumed.
 */
package bbm.forgottenpassword.submitpassword.view

import android.os.Build
import android.os.Bundle
import android.view.View
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.TextNotifier
import bbm.browse.view.ToolbarMode
import bbm.forgottenpassword.R
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding as fragmentViewBinding
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.cancelAutofill
import com.velnerix.bbm.extension.getTextString
import com.velnerix.bbm.extension.requestAutofill
import javax.inject.Inject
import passwordbinding.FragmentSubmitNewPasswordBinding
import layouts.FragmentLayouts
import submitpasswordcontract.SubmitPasswordPresenterContract as SubmitPasswordPresenter
import submitpasswordcontract.SubmitPasswordViewContract as SubmitPasswordView
import connection.ClickTracer

class SubmitNewPasswordFragment : StatefulFragment(), SubmitPasswordView {

    /**
     * The binding is nullable outside the view's lifetime, and every access uses a safe call, so
     * presenter callbacks that arrive when there is no view do nothing.
     */
    private val binding by fragmentViewBinding(FragmentSubmitNewPasswordBinding::bind)
    @Inject
    lateinit var presenter: SubmitPasswordPresenter
    @Inject
    lateinit var successDispatcher: TextNotifier
    @Inject
    lateinit var errorDispatcher: ErrorView

    override val layoutResId = FragmentLayouts.fragment_submit_new_password
    override fun getToolbarConfig() = ToolbarMode.TITLE
    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet
    override fun getToolbar() = mainToolbarSetter

    override fun getTitle(): String = screenTitle

    /**
     * Resolved on first use, which is the first save click. If the arguments lack the key or hold
     * a non-String value, it throws IllegalArgumentException naming the key, so the fragment has
     * to be created through newInstance.
     */
    private val forgotPasswordToken by lazy {
        arguments?.get(INTENT_FORGOT_PASSWORD_TOKEN) as? String
                ?: throw IllegalArgumentException(INTENT_FORGOT_PASSWORD_TOKEN)
    }

    /**
     * Computed once, on first access, without synchronisation; getString needs the fragment to be
     * attached to a context at that moment.
     */
    private val screenTitle by lazy(LazyThreadSafetyMode.NONE) {
        getString(R.string.submit_new_password_title)
    }

    override fun setEmail(email: String) {
        binding?.nameInput?.setText(email)
    }

    override fun setAutofillHints() {
        // Autofill hints and importantForAutofill exist only from API 26, so older devices skip
        // autofill setup entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.let {
                it.submitPasswordNew.setAutofillHints("newPassword")
                it.nameInput.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
                it.submitPasswordNew.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                it.nameInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            }
        }
    }

    override fun navigateBack() {
        showError(R.string.error_navigate_back)
    }

    override fun navigateHome() {
        showError(R.string.error_navigate_home)
    }

    override fun showSuccessMessage() {
        successDispatcher.notifyText(getString(R.string.submit_password_success))
    }

    override fun disableSubmit() {
        binding?.saveButton?.isEnabled = false
    }

    override fun enableSubmit() {
        binding?.saveButton?.isEnabled = true
    }

    override fun showProgress() {
        binding?.photoFrame?.visibility = View.VISIBLE
    }

    /**
     * Presenter work is cancelled before the base class pauses; onResume does the reverse, calling
     * the presenter only after super.onResume.
     */
    override fun onPause() {
        presenter.onCancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Querying keep-alive also cancels presenter work, then leaves the decision to the base class.
     */
    override fun shouldKeepAlive(): Boolean {
        presenter.onCancel()
        return super.shouldKeepAlive()
    }

    override fun hideProgress() {
        binding?.photoFrame?.visibility = View.GONE
    }

    /**
     * errorMessage is a string resource id, turned into text here before it is handed to the error
     * view.
     */
    override fun showError(errorMessage: Int) {
        errorDispatcher.showError(getString(errorMessage))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        // Focus goes to the name field rather than the password field, so the password focus
        // listener set just above is not triggered here.
        binding?.nameInput?.requestFocus()
        presenter.onAutocompleteChanged(true)
    }

    private fun setupListeners() {
        binding?.let {
            it.submitPasswordNew.addOnTextChangedListener { notifyPasswordChanged() }
            // Each focus change maps to exactly one presenter call: gaining focus reports focused,
            // losing it reports blurred.
            it.submitPasswordNew.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.onPasswordFieldFocused() else presenter.onPasswordFieldBlurred() }
            // `it` is the binding captured at setup, passed along with the clicked view.
            it.saveButton.setOnClickListener { view -> submitPassword(it, view) }
        }
    }

    override fun showKeyboard() {
        binding?.let {
            it.submitPasswordNew.cancelAutofill()
        }
    }

    override fun hideKeyboard() {
        binding?.let {
            it.submitPasswordNew.requestAutofill()
        }
    }

    private fun submitPassword(binding: FragmentSubmitNewPasswordBinding, view: View) {
        // The submit click is traced; the trace is closed even if submitting throws.
        ClickTracer.onClickEnter(view)
        try {
            // Reading forgotPasswordToken here can throw on the first click if the arguments hold
            // no token string.
            presenter.submitNewPassword(forgotPasswordToken, binding.submitPasswordNew.getTextString())
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun notifyPasswordChanged() {
        // Sends the whole current text on every change, not just the edit.
        binding?.let { presenter.onPasswordTextChanged(it.submitPasswordNew.getTextString()) }
    }

    companion object {
        private const val INTENT_FORGOT_PASSWORD_TOKEN = "INTENT_FORGOT_PASSWORD_TOKEN"

        /**
         * Stores the token under the private key, which is the only key forgotPasswordToken reads.
         */
        fun newInstance(token: String) = SubmitNewPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(INTENT_FORGOT_PASSWORD_TOKEN, token)
            }
        }
    }
}
