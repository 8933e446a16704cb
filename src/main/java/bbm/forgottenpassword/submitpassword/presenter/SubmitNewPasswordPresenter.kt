/*
 * Mediates between the screen and the use case. It enables the submit button only for non-empty
 * input and shows the loader while a submission runs. It turns each callback outcome into hiding
 * the loader and then either finishing or showing an error banner. It passes itself as the use
 * case callback, so its onSuccess and error methods run on the main thread.
 */
package bbm.forgottenpassword.submitpassword.presenter

import bbm.forgottenpassword.R
import bbm.forgottenpassword.submitpassword.SubmitNewPasswordContract
import bbm.forgottenpassword.submitpassword.domain.SubmitNewPasswordErrorCode
import bbm.forgottenpassword.submitpassword.domain.SubmitNewPasswordUseCase
import com.velnerix.bbm.app.base.injection.BasePresenter

class SubmitNewPasswordPresenter(
        private val view: SubmitNewPasswordContract.View,
        private val submitNewPasswordUseCase: SubmitNewPasswordUseCase
) : BasePresenter(view),
        SubmitNewPasswordContract.Presenter,
        SubmitNewPasswordUseCase.Callback {
    override fun onPasswordChanged(newPassword: String) {
        // Only emptiness is checked here. Password rules come back from the server as
        // INCORRECT_PASSWORD.
        if (newPassword.isNotEmpty()) {
            view.enableSubmitButton()
        } else {
            view.disableSubmitButton()
        }
    }

    override fun submitPassword(token: String, newPassword: String) {
        view.showLoader()
        submitNewPasswordUseCase.submitNewPassword(token, newPassword, this)
    }

    override fun onStop() {
        // Cancelling the pending request means no callback will hide the loader later, so it is
        // hidden here directly.
        submitNewPasswordUseCase.execute()
        view.hideLoader()
    }

    override fun onSuccess() {
        view.hideLoader()
        view.finishWithSuccess()
    }

    override fun onError(error: SubmitNewPasswordErrorCode) {
        view.hideLoader()

        // The when expression is exhaustive over the enum, so adding an error code requires adding
        // its message here.
        val errorMessageRes = when (error) {
            SubmitNewPasswordErrorCode.INCORRECT_PASSWORD -> R.string.invalid_password_rules
            SubmitNewPasswordErrorCode.PASSWORD_IS_EMPTY -> R.string.empty_password
            SubmitNewPasswordErrorCode.CUSTOMER_SECRET_LINK_EXPIRED -> R.string.forgotten_password_expired_email
        }

        view.showErrorBanner(errorMessageRes)
    }

    override fun onServerError() {
        view.hideLoader()
        view.showErrorBanner(R.string.generic_server_error)
    }

    override fun onNetworkError() {
        view.hideLoader()
        view.showErrorBanner(R.string.generic_network_error)
    }
}
