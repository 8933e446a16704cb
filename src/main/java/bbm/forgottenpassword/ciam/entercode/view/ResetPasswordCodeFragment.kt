/*
 * Runs the screen where a user enters a reset-password code: view events go to an injected
 * ResetPasswordView presenter, and its callbacks come back as messages, errors or a timed button
 * lock. The channel and customer info come from the arguments set by newInstance and are read
 * lazily, so they must be present on first use. On view creation the screen shows where the code
 * went, binds listeners and asks the presenter to show progress, and pausing calls onCancel. Most
 * view work goes through the nullable binding and is skipped when binding is null.
 */
package bbm.forgottenpassword.ciam.entercode.view

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import bbm.browse.view.TextNotifier
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.forgottenpassword.R
import bbm.forgottenpassword.ciam.base.CiamPresenter
import bbm.forgottenpassword.ciam.base.ForgottenPasswordBaseFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.utils.SimpleTextWatcher
import com.velnerix.bbm.extension.isTouchOutside
import com.velnerix.bbm.extension.replaceTextChangedListener
import com.velnerix.bbm.extension.getTextString
import databinding.FragmentEnterResetPasswordCodeBinding
import layouts.FragmentLayouts
import app.ui.forgottenpassword.ForgottenPasswordView
import app.ui.forgottenpassword.ResetPasswordView
import connection.ClickTracer
import javax.inject.Inject

class ResetPasswordCodeFragment : ForgottenPasswordBaseFragment(), ForgottenPasswordView {

    @Inject override lateinit var presenter: ResetPasswordView
    @Inject lateinit var toolbarSetter: MainToolbarSet
    @Inject lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback
    @Inject lateinit var successDispatcherCallback: TextNotifier.TextNotifierCallback

    val binding by viewBinding(FragmentEnterResetPasswordCodeBinding::bind)
    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE
    override fun getToolbar(): MainToolbarSet = toolbarSetter
    override fun getTitle(): String = getString(R.string.enter_code_title)

    override val ciamPresenter: CiamPresenter
        get() = presenter

    /**
     * Passes every text change to presenter.showMessage; it is attached only once the input first
     * loses focus.
     */
    private val enterCodeTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            presenter.showMessage(text.toString())
        }
    }

    // Required argument: fails when it is missing or of another type
    private val resetChannel: ResetPasswordChannel by lazy {
        requireNotNull(arguments?.get(INTENT_EXTRA_RESET_PASSWORD_CHANNEL) as? ResetPasswordChannel) {
            INTENT_EXTRA_RESET_PASSWORD_CHANNEL
        }
    }

    /**
     * Read like resetChannel; on first access a missing or mistyped value throws
     * IllegalArgumentException whose message is the argument key.
     */
    private val customerMobileInfo: CustomerMobileInfo by lazy {
        requireNotNull(arguments?.get(INTENT_EXTRA_CUSTOMER_MOBILE_INFO) as? CustomerMobileInfo) {
            INTENT_EXTRA_CUSTOMER_MOBILE_INFO
        }
    }

    override val layoutResId: Int
        get() = FragmentLayouts.enterResetPasswordCode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs first and reads both lazy arguments, so bad arguments fail here before any
        // listener is bound.
        showDestinationMessage()
        bindClickListeners()
        attachFocusListener()
        presenter.showProgress()
    }

    /**
     * onCancel runs before super.onPause, while the fragment still counts as resumed.
     */
    override fun onPause() {
        presenter.onCancel()
        super.onPause()
    }

    private fun attachFocusListener() {
        binding?.run {
            // On focus loss the current text is reported at once, then the watcher is attached so
            // later edits are reported as they are typed.
            enterCodeTextInputEditText.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    presenter.showMessage(enterCodeTextInputEditText.getTextString())
                    enterCodeTextInputEditText.replaceTextChangedListener(enterCodeTextWatcher)
                }
            }
        }
    }

    private fun resetClickedAnimationDone(resetPasswordButton: TextView) {
        resetPasswordButton.isEnabled = true
    }

    private fun bindClickListeners() {
        binding?.run {
            // Each click handler is wrapped so that ClickTracer.onClickExit still runs when the
            // handler throws.
            titleText.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    submitResetRequest()
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            cancelButton.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    verifyEnteredCode()
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            okButton.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    resendCode()
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // Returns false, so the touch is not consumed and the children of contentLayout still
            // receive it; a touch the extension reports as outside the input resets credentials.
            contentLayout.setOnTouchListener { _, event: MotionEvent ->
                if (enterCodeTextInputEditText.isTouchOutside(event)) {
                    presenter.resetCredentials()
                }

                return@setOnTouchListener false
            }
        }
    }

    private fun submitResetRequest() {
        presenter.onChannelSelected(resetChannel, customerMobileInfo)
    }

    /**
     * Declared on the binding so it can read the input. It clears credentials first, then sends
     * the email, the raw entered text and the channel; the email is passed even when the channel
     * is SMS.
     */
    private fun FragmentEnterResetPasswordCodeBinding.verifyEnteredCode() {
        presenter.resetCredentials()
        presenter.sendResetLink(customerMobileInfo.email, enterCodeTextInputEditText.text.toString(), resetChannel)
    }

    private fun resendCode() {
        presenter.resetCredentials()
        presenter.onFallback()
    }

    private fun showDestinationMessage() {
        binding?.messageText?.apply {
            // The when covers both channels, e.g. SMS formats the phone number into
            // enter_code_sms_message.
            val message = when (resetChannel) {
                ResetPasswordChannel.EMAIL -> getString(R.string.enter_code_email_message, customerMobileInfo.email)
                ResetPasswordChannel.SMS -> getString(R.string.enter_code_sms_message, customerMobileInfo.phoneNumber)
            }

            setText(message)
        }
    }

    /**
     * Reports success through the text notifier callback, not the input layout.
     */
    override fun navigateBack5() {
        successDispatcherCallback.onTextChanged(getString(R.string.enter_code_success_message))
    }

    /**
     * Shows the invalid-code error under the input.
     */
    override fun showConfirmation() {
        showInputError(R.string.enter_code_invalid_error)
    }

    /**
     * Shows the code-required error under the input.
     */
    override fun showKeyboard() {
        showInputError(R.string.enter_code_required_error)
    }

    /**
     * Shows the expired-code error under the input.
     */
    override fun showSuccess() {
        showInputError(R.string.enter_code_expired_error)
    }

    /**
     * Setting the error to null removes the message; clearErrors reuses this.
     */
    override fun showRetry() {
        binding?.inputLayout?.error = null
    }

    override fun clearErrors() = showRetry()

    /**
     * Only cancelButton is toggled, and that button's click verifies the entered code.
     */
    override fun setLoading(isEnabled: Boolean) {
        binding?.cancelButton?.isEnabled = isEnabled
    }

    override fun navigateBack() {
        showErrorMessage(R.string.enter_code_request_error)
    }

    override fun navigateHome() {
        showErrorMessage(R.string.enter_code_service_error)
    }

    /**
     * Example: a duration of 30000 disables titleText and posts its re-enable 30 seconds later,
     * blocking its submit click until then.
     */
    override fun showCountdown(duration: Long) {
        binding?.titleText?.apply {
            isEnabled = false
            postDelayed({ resetClickedAnimationDone(this) }, duration)
        }
    }

    /**
     * Screen-level errors go to the error view callback instead of the input layout.
     */
    private fun showErrorMessage(@StringRes id: Int) =
        errorDispatcherCallback.onActionClicked(getString(id))

    private fun showInputError(@StringRes id: Int) {
        binding?.run {
            inputLayout.error = getString(id)
        }
    }

    companion object {
        private const val INTENT_EXTRA_RESET_PASSWORD_CHANNEL = "INTENT_EXTRA_RESET_PASSWORD_CHANNEL"
        private const val INTENT_EXTRA_CUSTOMER_MOBILE_INFO = "INTENT_EXTRA_CUSTOMER_MOBILE_INFO"
        private const val INTENT_EXTRA_REQUEST_CODE = "INTENT_EXTRA_REQUEST_CODE"

        /**
         * The channel and customer info are stored as parcelables under the keys the lazy
         * properties read back.
         */
        fun newInstance(channel: ResetPasswordChannel, customerMobileInfo: CustomerMobileInfo, requestCode: Int) =
            ResetPasswordCodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(INTENT_EXTRA_RESET_PASSWORD_CHANNEL, channel)
                    putParcelable(INTENT_EXTRA_CUSTOMER_MOBILE_INFO, customerMobileInfo)
                    putInt(INTENT_EXTRA_REQUEST_CODE, requestCode)
                }
            }
    }
}
