/*
 * Requests a reset-password passcode over a chosen channel and, once it is sent, navigates to the
 * code-entry destination. sendResetRequest starts SendPasscodeUseCase with this presenter as the
 * callback, and onCancel cancels a pending request.
 */
package bbm.forgottenpassword.presenter

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.forgottenpassword.ciam.base.DefaultForgottenPasswordPresenter
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import forgottenpassword.views.ForgottenPasswordLoadingView
import forgottenpassword.views.ForgottenPasswordView

class ResetPasswordPresenter(
    private val view: ForgottenPasswordLoadingView,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val triggerResetPasswordUseCase: SendPasscodeUseCase
) : DefaultForgottenPasswordPresenter(view, fragmentNavigationHandler),
    ForgottenPasswordView, SendPasscodeUseCase.SendPasscodeCallback {

    override fun showLoading() {
        view.setLoading(true)
    }

    override fun onCancel() {
        triggerResetPasswordUseCase.cancel()
    }

    override fun onPasscodeSent(channel: ResetPasswordChannel, customerMobileInfo: CustomerMobileInfo) {
        // The step index is read from the view when the callback arrives, not when the request was
        // sent.
        val newDestination = Destination.ResetPassword.EnterCode(channel, customerMobileInfo, view.getStepIndex())
        fragmentNavigationHandler.navigate(newDestination)
    }

    override fun onNetworkError() {
        view.hideLoading()
    }

    /**
     * A coded failure sends the user home, while a network error only hides loading.
     */
    override fun onError() {
        view.navigateHome()
    }

    override fun sendResetRequest(channel: ResetPasswordChannel, customerMobileInfo: CustomerMobileInfo) {
        triggerResetPasswordUseCase.sendPasscode(channel, customerMobileInfo, this)
    }
}
