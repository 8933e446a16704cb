/*
 * Handles a forgotten-password screen. Text changes enable the submit button, and submit validates
 * the address before asking the use case to send a reset, with this presenter as the callback. The
 * callbacks map each outcome to a screen action, while onResume and onPause hide or show the
 * bottom navigation and cancel any pending request.
 */
package app.password

import com.velnerix.bbm.app.domain.usecase.password.ForgotPasswordUseCase
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.validation2.EmailValidator
import emailentry.EmailEntryPresenter
import emailentry.EmailEntryView

class ForgottenPasswordPresenterImpl(
    private val view: EmailEntryView,
    private val sendForgottenPasswordUseCase: ForgotPasswordUseCase,
    private val emailValidator: EmailValidator,
    private val fragmentNavigationHandler: FragmentNavigationHandler
) : ForgotPasswordUseCase.ForgotPasswordCallback, EmailEntryPresenter {

    override fun onNetworkError() {
        view.navigateBack()
        view.hideKeyboard()
    }

    override fun onSuccess() {
        view.hideKeyboard()
        view.showConfirmation()
    }

    override fun submitEmail(email: String) {
        if (isValidEmail(email)) {
            sendForgottenPasswordUseCase.requestPasswordReset(email, this)
        }
    }

    override fun onEmailSent() {
        fragmentNavigationHandler.navigate(Destination.Back(inclusive = false))
    }

    override fun onEmailTextChanged(emailText: String) {
        // Only emptiness is checked while typing; the email format is checked on submit.
        view.setSubmitEnabled(emailText.isNotEmpty())
    }

    override fun onPause() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true))
        sendForgottenPasswordUseCase.cancel()
    }

    override fun onResume() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(false))
        sendForgottenPasswordUseCase.cancel()
    }

    override fun onError() {
        view.navigateHome()
        view.hideKeyboard()
    }

    private fun isValidEmail(email: String): Boolean {
        val result = emailValidator.validateEmail(email)
        // A null result from the validator counts as valid; any other result shows the input error
        // and returns false.
        result?.run { view.showEmailInputError() } ?: return true
        return false
    }
}
