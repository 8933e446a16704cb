/*
 * Presenter for the forgotten-password flow. showEmailError validates the email and starts a
 * mobile-existence check with this presenter as the callback. onMobileInfo then either opens
 * channel choice or sends an email passcode straight away, and onPasscodeSent opens code entry,
 * both carrying the view's step index. Failures hide loading and lead to a retry, a field error,
 * login, home or back navigation, and cancel stops both use cases.
 */
package app.forgottenpassword.presenter

import app.forgotpassword.ForgotPasswordScreen
import app.forgotpassword.ForgotPasswordView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.forgottenpassword.ciam.base.DefaultForgottenPasswordPresenter
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.net.model.customer.CustomerMobileExistenceErrorCode

class ResetPasswordPresenter(
    private val view: ForgotPasswordScreen,
    private val checkMobileUseCase: CustomerMobileUseCase,
    private val triggerResetPasswordUseCase: SendPasscodeUseCase,
    private val fragmentNavigationHandler: FragmentNavigationHandler
) : DefaultForgottenPasswordPresenter(view, fragmentNavigationHandler),
    ForgotPasswordView,
    CustomerMobileUseCase.CustomerMobileCallback,
    SendPasscodeUseCase.SendPasscodeCallback {

    override fun onNetworkError() {
        view.hideLoading()
        view.navigateBack()
    }

    override fun onMobileInfo(customerMobileInfo: CustomerMobileInfo) {
        // When SMS is not allowed, email is the only channel used, so the passcode is sent at
        // once; this branch does not hide loading, and onPasscodeSent does not hide it either.
        if (customerMobileInfo.allowedForSms) {
            view.hideLoading()
            fragmentNavigationHandler.navigate(
                Destination.ResetPassword.ChooseChannel(
                    customerMobileInfo, view.stepIndex
                )
            )
        } else {
            triggerResetPasswordUseCase.sendPasscode(ResetPasswordChannel.EMAIL, customerMobileInfo, this)
        }
    }

    override fun onMobileExistenceError(errorCode: CustomerMobileExistenceErrorCode) {
        view.hideLoading()
        // CONFLICT and REVOKED_CUSTOMER_ALREADY_EXISTS both offer a retry, and any other code only
        // hides loading.
        when (errorCode) {
            CustomerMobileExistenceErrorCode.CONFLICT -> {
                view.showRetry()
            }
            CustomerMobileExistenceErrorCode.EMAIL_INVALID -> {
                view.showEmailInvalidError()
            }
            CustomerMobileExistenceErrorCode.EMAIL_REQUIRED -> {
                view.showEmailEmptyError()
            }
            CustomerMobileExistenceErrorCode.UNACTIVATED_CUSTOMER_ALREADY_EXISTS -> {
                view.navigateToLogin()
            }
            CustomerMobileExistenceErrorCode.REVOKED_CUSTOMER_ALREADY_EXISTS -> {
                view.showRetry()
            }
            else -> {}
        }
    }

    override fun showEmailError(email: String) {
        view.onFailure()

        // Only the email is checked here, with null as the second credential; if the check fails,
        // no loading is shown and no request is made.
        if (areCredentialsValid(email, null)) {
            view.showLoading()
            checkMobileUseCase.checkMobileExistence(email, this)
        }
    }

    override fun onError() {
        view.hideLoading()
        view.navigateHome()
    }

    override fun onPasscodeSent(channel: ResetPasswordChannel, customerMobileInfo: CustomerMobileInfo) {
        fragmentNavigationHandler.navigate(
            Destination.ResetPassword.EnterCode(
                channel,
                customerMobileInfo,
                view.stepIndex
            )
        )
    }

    override fun showSentMessage() {
        fragmentNavigationHandler.navigate(Destination.Back())
    }

    /**
     * Both use cases are cancelled because either may be in flight: first the mobile check, then
     * possibly the passcode send.
     */
    override fun cancel() {
        view.hideLoading()
        checkMobileUseCase.cancel()
        triggerResetPasswordUseCase.cancel()
    }
}
