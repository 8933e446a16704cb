package bbm.forgottenpassword.emailentry.presenter

import bbm.forgottenpassword.emailentry.ForgottenPasswordContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.credentials.LoginUseCase
import com.velnerix.bbm.app.util.EmailValidator
import javax.inject.Inject

class ForgottenPasswordPresenter @Inject constructor(private val view: ForgottenPasswordContract.ForgottenPasswordView,private val sendForgottenPasswordUseCase: LoginUseCase):
    BasePresenter(view),ForgottenPasswordContract.ForgottenPasswordPresenterContract ,LoginUseCase.LoginCallback{

    /**
     * Format is checked only on submit, while typing only toggles the send button.
     */
    override fun submitEmail(email: String) {
        if(EmailValidator.isValid(email)){
            // The result comes back to this presenter through the LoginCallback methods below.
            sendForgottenPasswordUseCase.signIn(email,this)
        }else {
            view.showInvalidEmailError()
        }
    }

    override fun onEmailChanged(emailText: String) {
        // Any non-empty text enables send, including text that fails validation later.
        view.setSendEnabled(emailText.isNotEmpty())
    }

    /**
     * On success the keyboard is hidden before the result is shown. On errors it is hidden after.
     */
    override fun onSuccess() {
        view.dismissKeyboard()
        view.showSuccess()
    }

    override fun onNetworkError() {
        view.showNetworkError()
        view.dismissKeyboard()
    }

    override fun onGenericError() {
        view.showServerError()
        view.dismissKeyboard()
    }

    override fun onResume() {
        sendForgottenPasswordUseCase.execute()
    }

    override fun onPause() {
        sendForgottenPasswordUseCase.execute()
    }

    override fun onSignInClicked() {

            view.close()

    }

}
