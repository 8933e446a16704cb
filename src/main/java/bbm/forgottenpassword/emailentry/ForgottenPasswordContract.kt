/*
 * Defines the two-way contract for the forgotten-password email screen: the view forwards user
 * input and lifecycle events to its presenter, and the presenter answers by calling the view's
 * display methods.
 */
package bbm.forgottenpassword.emailentry

import com.velnerix.bbm.app.base.injection.BaseContract

interface ForgottenPasswordContract {
    interface ForgottenPasswordView : BaseContract.View2 {
        val presenter: ForgottenPasswordPresenterContract
        fun showInvalidEmailError()
        fun dismissKeyboard()
        fun setSendEnabled(enable: Boolean)
        fun close()
        fun showNetworkError()
        fun showServerError()
        fun showSuccess()
    }

    interface ForgottenPasswordPresenterContract: BaseContract.Presenter {
        fun submitEmail(email: String)
        fun onEmailChanged(emailText: String)
        fun onSignInClicked()
        fun onResume()
        fun onPause()
    }
}
