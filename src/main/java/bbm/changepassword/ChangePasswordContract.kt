package bbm.changepassword

import androidx.annotation.StringRes
import com.velnerix.bbm.app.base.injection.BaseContract

/**
 * The change-password screen as an activity (ChangePasswordActivity): the presenter checks the
 * current and new passwords as they are typed and sends the change; the view follows with its
 * submit button, loader and error banner.
 */
interface ChangePasswordContract {

    interface View : BaseContract.View2 {
        fun enableSubmitButton()
        fun disableSubmitButton()
        fun showProgress()
        fun hideProgress()

        /** The change went through: the screen closes with RESULT_OK. */
        fun onPasswordChanged()

        fun showError(@StringRes message: Int)
    }

    interface Presenter : BaseContract.Presenter {
        /** Both fields' text after each edit (and on resume): enables or disables the submit button. */
        fun validatePasswords(oldPassword: String, newPassword: String)

        fun changePassword(oldPassword: String, newPassword: String)

        /** The screen stopped: a change still in flight is dropped. */
        fun onSuccess()
    }
}
