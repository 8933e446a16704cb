/*
 * Drives the passcode step of a password reset. A typed passcode is first checked locally, and
 * only a valid one goes to the validation use case. Both use cases then report back to this object
 * through their callback methods. The stored email and the passcodeExpired flag carry state
 * between those callbacks, and sendResetLink must run before onPasscodeValidated can build its
 * destination.
 */
package app.forgottenpassword.di2

import analytics.tracking.EventListener
import app.analytics.resetpassword.PasswordResetAnalytics
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.ui.forgottenpassword.ForgottenPasswordView
import app.ui.forgottenpassword.ResetPasswordView
import app.validation2.PasscodeValidator
import app.validation2.PasscodeValidator.PasscodeError
import bbm.forgottenpassword.ciam.base.DefaultForgottenPasswordPresenter
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.ValidatePasscodeUseCase
import com.velnerix.bbm.app.net.model.customer.ValidatePasscodeErrorCode
import com.velnerix.bbm.extension.isNull

/**
 * Presenter responsible for reset password passcode interactions.
 */
class ResetPasswordPasscodePresenter(
    private val view: ForgottenPasswordView,
    private val validatePasscodeUseCase: ValidatePasscodeUseCase,
    private val triggerResetPasswordUseCase: SendPasscodeUseCase,
    private val dispatchAnalyticsEvent: EventListener,
    private val passcodeValidator: PasscodeValidator,
    private val fragmentNavigationHandler: FragmentNavigationHandler
) :
    DefaultForgottenPasswordPresenter(
        view,
        fragmentNavigationHandler
    ),
    ResetPasswordView,
    ValidatePasscodeUseCase.ValidatePasscodeCallback,
    SendPasscodeUseCase.SendPasscodeCallback {

    private lateinit var email: String
    /**
     * Becomes true on an ONE_TIME_PASSCODE_EXPIRED error and false again in onPasscodeSent; while
     * it is true, showMessage returns without touching the view.
     */
    private var passcodeExpired = false

    override fun sendResetLink(email: String, code: String, channel: ResetPasswordChannel) {
        this.email = email
        view.clearErrors()
        // The use case is called only when the local validator returns null, meaning no error;
        // otherwise the view keeps its cleared error state.
        if (passcodeValidator.validatePasscode(code).isNull()) {
            view.hideLoading()
            // This presenter is the callback, so the outcome arrives in onPasscodeValidated or
            // onValidatePasscodeError.
            validatePasscodeUseCase.validatePasscode(code, channel, this)
        }
    }

    override fun onNetworkError() {
        view.run {
            showEmpty()
            navigateBack()
        }
    }

    override fun onPasscodeSent(
        channel: ResetPasswordChannel,
        customerMobileInfo: CustomerMobileInfo
    ) {
        view.run {
            // A fresh passcode replaces an expired one, so showMessage reacts to input again.
            passcodeExpired = false
            navigateBack5()
            showEmpty()
            setLoading(true)
            showRetry()
            dispatchAnalyticsEvent.track(
                PasswordResetAnalytics.trackResendCode(
                    channel
                )
            )
        }
    }

    override fun onChannelSelected(
        channel: ResetPasswordChannel,
        customerMobileInfo: CustomerMobileInfo
    ) {
        view.run {
            showCountdown(KeyboardShowDelay)
            hideLoading()
            // The label is needed because inside view.run a bare this refers to the view; the send
            // result comes back through onPasscodeSent.
            triggerResetPasswordUseCase.sendPasscode(channel, customerMobileInfo, this@ResetPasswordPasscodePresenter)
        }
    }

    override fun showProgress() {
        view.showCountdown(KeyboardShowDelay)
    }

    override fun onValidatePasscodeError(code: ValidatePasscodeErrorCode) {
        view.run {
            showEmpty()
            // Only the two passcode error codes change the view beyond showEmpty, and every other
            // code is ignored.
            when (code) {
                ValidatePasscodeErrorCode.ONE_TIME_PASSCODE_VALIDATION_FAILED -> {
                    showConfirmation()
                }

                ValidatePasscodeErrorCode.ONE_TIME_PASSCODE_EXPIRED -> {
                    passcodeExpired = true
                    showSuccess()
                    setLoading(false)
                }

                else -> Unit
            }
        }
    }

    override fun onPasscodeValidated(channel: ResetPasswordChannel) {
        view.showEmpty()
        // Reads the lateinit email, which throws UninitializedPropertyAccessException if
        // sendResetLink never ran.
        fragmentNavigationHandler.navigate(
            Destination.ResetPassword.CreateNewPassword(
                email,
                channel,
                view.stepIndex
            )
        )
    }

    override fun showMessage(passcode: String) {
        if (passcodeExpired) return

        // A PASSCODE_REQUIRED error shows the keyboard and PASSCODE_INVALID shows the
        // confirmation; any other result, including no error, shows retry.
        when (passcodeValidator.validatePasscode(passcode)) {
            PasscodeError.PASSCODE_REQUIRED -> view.showKeyboard()
            PasscodeError.PASSCODE_INVALID -> view.showConfirmation()
            else -> view.showRetry()
        }
    }

    override fun onCancel() {
        // Both use cases are cancelled because this presenter is the callback for each of them.
        validatePasscodeUseCase.cancel()
        triggerResetPasswordUseCase.cancel()
        view.showEmpty()
    }

    override fun onError() {
        view.showEmpty()
        view.navigateHome()
    }

    companion object {
        const val KeyboardShowDelay = 10_000L
    }
}
