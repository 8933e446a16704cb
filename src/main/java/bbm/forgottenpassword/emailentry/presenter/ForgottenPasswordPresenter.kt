/*
 * Validates the entered email, starts a password-reset request and routes the use case's outcomes
 * to the view. The presenter passes itself as the callback, so onSuccess, onNetworkError and
 * onError all arrive through the request started in submitEmail.
 */
package bbm.forgottenpassword.emailentry.presenter

import bbm.forgottenpassword.emailentry.ForgottenPasswordContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.usecase.password.ForgotPasswordUseCase as LoginUseCase
import app.validation2.EmailValidatorImpl
import javax.inject.Inject

class ForgottenPasswordPresenter @Inject constructor(private val view: ForgottenPasswordContract.ForgottenPasswordView,private val sendForgottenPasswordUseCase: LoginUseCase):
    BasePresenter(view),ForgottenPasswordContract.ForgottenPasswordPresenterContract ,LoginUseCase.ForgotPasswordCallback{

    override fun submitEmail(email: String) {
        // A null result from validateEmail means the address passed; any non-null value shows the
        // invalid-email error and sends no request.
        if(EmailValidatorImpl.INSTANCE.validateEmail(email) == null){
            sendForgottenPasswordUseCase.requestPasswordReset(email,this)
        }else {
            view.showInvalidEmailError()
        }
    }

    override fun onEmailChanged(emailText: String) {
        // Only emptiness is checked while typing, so "a" enables the send button; format
        // validation waits until submit.
        view.setSendEnabled(emailText.isNotEmpty())
    }

    override fun onSuccess() {
        view.dismissKeyboard()
        view.showSuccess()
    }

    override fun onNetworkError() {
        view.showNetworkError()
        view.dismissKeyboard()
    }

    override fun onError() {
        view.showServerError()
        view.dismissKeyboard()
    }

    override fun onResume() {
        // The use case is cancelled on resume as well as on pause, matching the activity
        // forwarding both lifecycle events.
        sendForgottenPasswordUseCase.cancel()
    }

    override fun onPause() {
        sendForgottenPasswordUseCase.cancel()
    }

    override fun onSignInClicked() {

            view.close()

    }

}
