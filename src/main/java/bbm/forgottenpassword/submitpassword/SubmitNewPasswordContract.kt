/*
 * Defines the interfaces that the submit-new-password screen and its presenter talk through. The
 * presenter drives the view's button state, loader, error banner and finishing.
 */
package bbm.forgottenpassword.submitpassword

import com.velnerix.bbm.app.base.injection.BaseContract

interface SubmitNewPasswordContract {

    interface View : BaseContract.View2 {
        fun enableSubmitButton()
        fun disableSubmitButton()
        /**
         * errorMessage is a string resource id, because the presenter passes R.string values.
         */
        fun showErrorBanner(errorMessage: Int)
        fun showLoader()
        fun hideLoader()
        fun finishWithSuccess()
    }

    interface Presenter : BaseContract.Presenter {
        override fun onStop()
        fun onPasswordChanged(newPassword: String)
        fun submitPassword(token: String, newPassword: String)
    }
}
