/*
 * Drives the set-new-password screen. submitNewPassword shows progress and validates the password
 * locally. It then either reports a validation error or passes the token and password to the
 * submit interactor, which calls back here through showSuccess, showError, onNetworkError or
 * onError. Each of those callbacks hides the progress first. Keyboard, email and autofill handling
 * only happen while the AutocompleteForForms flag is on. The bottom navigation is hidden on resume
 * and shown again on cancel.
 */
package submitpassword

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.forgottenpassword.R
import bbm.forgottenpassword.submitpassword.domain.SubmitPasswordError
import bbm.forgottenpassword.submitpassword.domain.SubmitPasswordPresenter as SubmitPasswordInteractor
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator.PasswordValidationResult
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.storage.PreferencesManager
import submitpasswordcontract.SubmitPasswordPresenterContract
import submitpasswordcontract.SubmitPasswordViewContract

internal class SubmitPasswordPresenter(
    private val view: SubmitPasswordViewContract,
    private val submitNewPasswordUseCase: SubmitPasswordInteractor,
    private val validatePasswordUseCase: PasswordValidator,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val preferencesManager: PreferencesManager
) : SubmitPasswordPresenterContract, SubmitPasswordInteractor.SubmitPasswordView {

    override fun submitNewPassword(token: String, newPassword: String) {
        view.showProgress()
        // Validation runs before any request, so an empty or invalid password never reaches the
        // interactor.
        val passwordValidationResult = validatePasswordUseCase.validatePassword(null, newPassword)
        handlePasswordValidation(passwordValidationResult, newPassword, token)
    }

    private fun handlePasswordValidation(
        passwordValidationResult: PasswordValidationResult,
        newPassword: String,
        token: String
    ) {
        when (passwordValidationResult) {
            // A password equal to the email is submitted like a valid one rather than reported
            // here. The presenter passes itself as the interactor's callback view.
            PasswordValidationResult.PASSWORD_EQUALS_TO_EMAIL, PasswordValidationResult.PASSWORD_VALID ->
                submitNewPasswordUseCase.submitPassword(token, newPassword, this@SubmitPasswordPresenter)
            PasswordValidationResult.PASSWORD_EMPTY -> showError(SubmitPasswordError.PASSWORD_IS_EMPTY)
            PasswordValidationResult.PASSWORD_INVALID -> showError(SubmitPasswordError.INCORRECT_PASSWORD)
            PasswordValidationResult.PASSWORD_COMPLEXITY_UPDATED_INVALID -> showError(SubmitPasswordError.PASSWORD_COMPLEXITY_INVALID)
            else -> {
            }
        }
    }

    /**
     * Hides loading and confirms the update, then returns to the root destination. onSuccess
     * instead shows the network error through the view.
     */
    override fun showSuccess() {
        view.hideProgress()
        view.showSuccessMessage()
        fragmentNavigationHandler.navigate(Destination.BackToRoot)
    }

    override fun showError(errorCode: SubmitPasswordError) {
        view.hideProgress()
        // The when is used as a value with no else, so a new SubmitPasswordError constant must be
        // mapped here before it compiles. Errors from local validation and from the interactor
        // share this mapping.
        view.showError(
            when (errorCode) {
                SubmitPasswordError.INCORRECT_PASSWORD -> R.string.error_incorrect_password
                SubmitPasswordError.PASSWORD_IS_EMPTY -> R.string.error_password_empty
                SubmitPasswordError.CUSTOMER_SECRET_LINK_EXPIRED -> R.string.error_reset_link_expired
                SubmitPasswordError.CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL -> R.string.error_password_same_as_email
                SubmitPasswordError.PASSWORD_COMPLEXITY_INVALID -> R.string.error_password_complexity
            }
        )
    }

    /**
     * The flag is read on every call, so a change takes effect at the next focus, blur or
     * autocomplete event.
     */
    private fun isAutocompleteEnabled() = featureFlagsRepository.isEnabled(FeatureFlag.AutocompleteForForms)

    override fun onResume() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(false))
    }

    override fun onPasswordFieldFocused() {
        if (isAutocompleteEnabled()) {
            view.hideKeyboard()
            view.setEmail(preferencesManager.getResetPasswordEmail())
        }
    }

    override fun onPasswordFieldBlurred() {
        if (isAutocompleteEnabled()) view.showKeyboard()
    }

    override fun onAutocompleteChanged(enabled: Boolean) {
        // Hints are set only when both the flag and the argument are true. A false argument does
        // nothing, so any hints already set stay.
        if (isAutocompleteEnabled() && enabled) {
            view.setAutofillHints()
        }
    }

    override fun onPasswordTextChanged(newPassword: String) {
        // Only emptiness is checked here; full validation waits for submitNewPassword.
        if (newPassword.isNotEmpty()) {
            view.enableSubmit()
        } else {
            view.disableSubmit()
        }
    }

    override fun onNetworkError() {
        view.hideProgress()
        // A network error leaves the screen through the view's back navigation, while onError goes
        // home instead.
        view.navigateBack()
    }

    override fun onCancel() {
        // Restores the bottom navigation that onResume hid, then cancels the pending submit.
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true))
        submitNewPasswordUseCase.cancel()
    }

    override fun onError() {
        view.hideProgress()
        view.navigateHome()
    }
}
