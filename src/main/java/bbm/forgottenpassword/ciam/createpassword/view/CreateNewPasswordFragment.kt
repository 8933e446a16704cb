/*
 * Fragment screen where a user whose email comes in its arguments enters a new password and a
 * name, then submits them to a reset presenter. newInstance packs the email, reset channel and a
 * request code into a Bundle, and the lazy properties read the email and channel back on first
 * use. onViewCreated fills the email field and hands passwordField and email to the base fragment
 * before calling super, then wires the submit and cancel buttons to the presenter. The other
 * overrides are callbacks through which the presenter and base class set field errors, autofill
 * state and subtitle visibility.
 */
package bbm.forgottenpassword.ciam.createpassword.view

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.forgottenpassword.R
import bbm.forgottenpassword.ciam.base.CiamPresenter
import bbm.forgottenpassword.ciam.base.ForgottenPasswordBaseFragment
import bbm.forgottenpassword.databinding.FragmentCreateNewPasswordBinding
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.utils.SimpleTextWatcher
import com.velnerix.bbm.extension.cancelAutofill
import com.velnerix.bbm.extension.commitAutofill
import com.velnerix.bbm.extension.isTouchOutside
import com.velnerix.bbm.extension.replaceTextChangedListener
import com.velnerix.bbm.extension.requestAutofill
import layouts.FragmentLayouts
import app.resetpassword.view.ResetPasswordScreen
import app.resetpassword.view.ResetPasswordView

class CreateNewPasswordFragment : ForgottenPasswordBaseFragment(), ResetPasswordScreen {

    /**
     * Must be assigned before onViewCreated or the first click; it is also exposed to the base
     * class as ciamPresenter.
     */
    override lateinit var presenter: ResetPasswordView

    lateinit var mainToolbarSetter: MainToolbarSet

    /**
     * Both navigation overrides go through this callback, so it must be set before either is
     * called.
     */
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback

    val binding by viewBinding(FragmentCreateNewPasswordBinding::bind)

    // Required argument; fails with the key as message when missing or of the wrong type
    private val persistedEmailAddress: String by lazy {
        val value = arguments?.get("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS")
        requireNotNull(value as? String) { "INTENT_EXTRA_PERSIST_EMAIL_ADDRESS" }
    }

    /**
     * Same contract as the email: a missing or non-channel value fails with the key as message,
     * but only on the first submit, since nothing reads it earlier.
     */
    private val resetPasswordChannel: ResetPasswordChannel by lazy {
        val value = arguments?.get("INTENT_EXTRA_RESET_PASSWORD_CHANNEL")
        requireNotNull(value as? ResetPasswordChannel) { "INTENT_EXTRA_RESET_PASSWORD_CHANNEL" }
    }

    override fun getTitle(): String = getString(R.string.y)

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    override val layoutResId: Int
        get() = FragmentLayouts.createNewPassword

    override val ciamPresenter: CiamPresenter
        get() = presenter

    /**
     * Home and back differ only in the string resource passed to the shared error callback.
     */
    override fun navigateHome() = errorDispatcherCallback.onActionClicked(getString(R.string.d))

    override fun navigateBack() = errorDispatcherCallback.onActionClicked(getString(R.string.k))

    override fun getToolbarConfig() = ToolbarMode.TITLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When binding is null the whole block is skipped, super.onViewCreated included.
        binding?.apply {
            setTouchView(buttonBar)
            emailInput.setText(persistedEmailAddress)
            // Set before super.onViewCreated so the base fragment already sees the password field
            // and email during its own setup.
            passwordField = newPasswordEditText
            email = persistedEmailAddress
            super.onViewCreated(view, savedInstanceState)

            // Names the binding so the click handler can pass it on explicitly.
            val fields = this
            submitButton.setOnClickListener {
                submitNewPassword(fields)
            }
            cancelButton.setOnClickListener {
                navigateBack(it)
            }
        }
    }

    /**
     * Cancel does not navigate here; it defers to the presenter's fallback.
     */
    private fun navigateBack(view: View) {
        presenter.onFallback()
    }

    /**
     * The texts are read at click time. The email comes from the arguments rather than emailInput,
     * so edits to that field are not submitted.
     */
    private fun submitNewPassword(fields: FragmentCreateNewPasswordBinding) = with(fields) {
        presenter.requestReset(
            persistedEmailAddress,
            newPasswordEditText.text,
            nameInput.text,
            resetPasswordChannel
        )
    }

    override fun onRetry() {
        binding?.apply {
            super.onRetry()
            // Each retry installs a new focus listener on the name field, and that listener
            // reports focus together with the current password and name text.
            nameInput.editText.setOnFocusChangeListener { _, hasFocus ->
                presenter.showResetResult(hasFocus, newPasswordEditText.text, nameInput.text)
            }
        }
    }

    override fun handleTouchOutsideFields(motionEvent: MotionEvent) {
        // listOfNotNull drops whichever of these is null, and all requires the touch to fall
        // outside every one of them. Only then are the credentials reset.
        val touchOutside = listOfNotNull(binding?.buttonBar, passwordField, binding?.nameInput).all {
            it.isTouchOutside(motionEvent)
        }
        if (touchOutside) {
            presenter.resetCredentials()
        }
    }

    /**
     * Progress is hidden before the base class decides whether to keep alive.
     */
    override fun shouldKeepAlive(): Boolean {
        presenter.hideProgress()
        return super.shouldKeepAlive()
    }

    override fun showKeyboard() {
        binding?.apply {
            nameInput.setError(getString(R.string.c))
        }
    }

    override fun hideKeyboard() {
        binding?.apply {
            newPasswordEditText.commitAutofill()
        }
    }

    override fun showEmptyState() {
        binding?.apply {
            // Autofill hints exist only from API 26 (O), so older devices skip this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                emailInput.setAutofillHints("username")
                newPasswordEditText.setAutofillHints("newPassword")
            }
        }
    }

    override fun hideEmptyState() {
        binding?.apply {
            emailInput.cancelAutofill()
        }
    }

    override fun showRetry() {
        binding?.apply {
            newPasswordEditText.requestAutofill()
        }
    }

    /**
     * True shows only the security-update subtitle; false shows the normal subtitle and both
     * bullets. Neither branch hides anything, so views keep whatever visibility they already had.
     */
    override fun setLoading(passwordComplexityUpdateFlag: Boolean) {
        binding?.apply {
            if (passwordComplexityUpdateFlag) {
                createNewPasswordSecurityUpdateSubtitle.visibility = View.VISIBLE
            } else {
                createNewPasswordSubtitleTextView.visibility = View.VISIBLE
                passwordValidityBulletTextView.visibility = View.VISIBLE
                passwordLengthBulletTextView.visibility = View.VISIBLE
            }
        }
    }

    override fun showSuccess() {
        binding?.apply {
            nameInput.setError(getString(R.string.t))
        }
    }

    override fun clearErrors() {
        binding?.apply {
            nameInput.setError(null)
        }
    }

    /**
     * The given value is applied to both email and password fields, and only on API 26 and above.
     */
    override fun showErrorCode(importantForAutofill: Int) {
        binding?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                emailInput.importantForAutofill = importantForAutofill
                newPasswordEditText.importantForAutofill = importantForAutofill
            }
        }
    }

    override fun showPasswordComplexity() {
        binding?.apply {
            // Always passes the same watcher instance to the name field's editor.
            nameInput.editText?.replaceTextChangedListener(passwordTextWatcher)
        }
    }

    /**
     * Created with the fragment, so it exists before any call to showPasswordComplexity. On each
     * edit it sends the new-password text and the edited text to the presenter.
     */
    private val passwordTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(text: Editable) {
            binding?.let {
                presenter.showMessage(it.newPasswordEditText.text, text.toString())
            }
        }
    }

    companion object {
        /**
         * The keys written here must match those read by the lazy properties, or the first read
         * fails.
         */
        fun newInstance(
            emailAddress: String,
            channel: ResetPasswordChannel,
            requestCode: Int
        ): CreateNewPasswordFragment = CreateNewPasswordFragment().apply {
            arguments = Bundle().apply {
                putParcelable("INTENT_EXTRA_RESET_PASSWORD_CHANNEL", channel)
                putString("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS", emailAddress)
                putInt("INTENT_EXTRA_REQUEST_CODE", requestCode)
            }
        }
    }
}
