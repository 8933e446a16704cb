/*
 * Decides whether the view's submit button is enabled from the two typed passwords, and runs the
 * password change with the view's loader shown until an answer arrives. A successful change hides
 * the loader and tells the view. Each error path goes through the private showError, which hides
 * the loader and shows a string resource picked for that error. onSuccess only cancels the use
 * case's pending work.
 */
package bbm.changepassword.presenter

import androidx.annotation.StringRes
import bbm.changepassword.ChangePasswordContract
import bbm.changepassword.R
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase
import com.velnerix.bbm.app.domain.usecase.password.PasswordChangeError
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator.PasswordValidationResult

/**
 * ChangePasswordActivity's presenter, with the rules of the fragment's (accountfactory.ChangePasswordPresenter,
 * the change without customer identity): the current password must be non-empty and the new one pass the
 * password validator; the change goes through the same use case and its errors show the same messages.
 */
class ChangePasswordPresenterImpl(
    private val view: ChangePasswordContract.View,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val validatePasswordUseCase: PasswordValidator
) : BasePresenter(view), ChangePasswordContract.Presenter {

    override fun validatePasswords(oldPassword: String, newPassword: String) {
        // The current password only needs to be non-empty. The new one goes to the validator with
        // null as its first argument, and any result other than PASSWORD_VALID disables the
        // button, so an empty current password with a valid new one still leaves submit off.
        if (oldPassword.isNotEmpty() &&
            validatePasswordUseCase.validatePassword(null, newPassword) == PasswordValidationResult.PASSWORD_VALID) {
            view.enableSubmitButton()
        } else {
            view.disableSubmitButton()
        }
    }

    override fun changePassword(oldPassword: String, newPassword: String) {
        // Shown before the asynchronous call. The success path hides it directly, and every error
        // path hides it through showError.
        view.showProgress()
        changePasswordUseCase.changePassword(oldPassword, newPassword, object : ChangePasswordUseCase.ChangePasswordCallback {
            override fun onSuccess() {
                view.hideProgress()
                view.onPasswordChanged()
            }

            // As an expression, this when must cover every PasswordChangeError constant, so adding
            // a constant to that enum needs a branch here before the code compiles.
            override fun onError(error: PasswordChangeError) = showError(when (error) {
                PasswordChangeError.INCORRECT_PASSWORD -> R.string.messageSuccess
                PasswordChangeError.INCORRECT_OLD_PASSWORD -> R.string.buttonSubmit
                PasswordChangeError.NEW_PASSWORD_EQUALS_TO_OLD -> R.string.errorPasswordWeak
                PasswordChangeError.CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL -> R.string.errorPasswordEmpty
            })

            // The error with no argument and the network error each map to one fixed resource,
            // independent of any server detail.
            override fun onError() = showError(R.string.hintOldPassword)

            override fun onNetworkError() = showError(R.string.hintNewPassword)
        })
    }

    /**
     * Hiding the loader before showing the message means that no failure leaves the loader running
     * beside the banner.
     */
    private fun showError(@StringRes message: Int) {
        view.hideProgress()
        view.showError(message)
    }

    /**
     * Only delegates to the use case's cancel. The loader is not hidden here.
     */
    override fun onSuccess() {
        changePasswordUseCase.cancel()
    }
}
