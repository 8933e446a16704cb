/*
 * Drives a change-password screen: it validates the entered email and passwords, sends the change
 * through one of two use cases, turns each failure code into a string resource for the view, and
 * navigates back on success. showDialog is the entry point for a submit. It runs validation, then
 * starts ChangePasswordUseCase or PasswordUpdateUseCase with this presenter as the callback,
 * chosen by isUpdateGciEnabled. Both use cases report back into the error and success overrides
 * here, and onPasswordUpdated funnels into onSuccess so both paths finish the same way. Feature
 * flags are read on every call rather than cached, so the branch taken can differ from one call to
 * the next.
 */
package accountfactory

import analytics.tracking.EventListener
import androidx.annotation.StringRes
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.login.LoginPresenter
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.review.screen.ReviewScreenActions
import app.review.screen.ReviewScreenView
import bbm.changepassword.R
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.account.PasswordUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase
import com.velnerix.bbm.app.domain.usecase.password.PasswordChangeError
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator.PasswordValidationResult
import com.velnerix.bbm.app.net.model.customer.UpdatePasswordErrorCode
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository

/**
 * Extends LoginPresenter for its credential checks and implements the callbacks of both password
 * use cases, so one instance receives the result whichever use case ran.
 */
class ChangePasswordPresenter(
    view: ReviewScreenActions,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val updateGciPasswordUseCase: PasswordUpdateUseCase,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val validatePasswordUseCase: PasswordValidator,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val dispatchAnalyticsEventUseCase: EventListener
) : LoginPresenter(view), ReviewScreenView,
    ChangePasswordUseCase.ChangePasswordCallback,
    PasswordUpdateUseCase.PasswordUpdateListener {

    /**
     * Keeps the same view that was handed to LoginPresenter, typed as ReviewScreenActions, so the
     * presenter can call those actions directly.
     */
    private val view: ReviewScreenActions = view

    /**
     * Returns true only when the superclass accepts the email with the new password and the old
     * password is non-empty. For example, an empty old password with an acceptable new one yields
     * false, after onRetry2 has already run.
     */
    private fun validatePasswordWithLegacyRules(email: String, oldPassword: String, newPassword: String): Boolean {
        // The current password is always checked first so its error state gets refreshed
        val isCurrentPasswordValid = validateCurrentPassword(oldPassword)
        return super.areCredentialsValid(
            email = email,
            password = newPassword
        ) && isCurrentPasswordValid
    }

    /**
     * Both flag checks are evaluated on each call, so a flag change takes effect at the next call.
     */
    private fun isAutocompleteEnabled(): Boolean = featureFlagsRepository.isEnabled(FeatureFlag.AutocompleteForForms)
    private fun isUpdateGciEnabled(): Boolean = configPersistentRepository.isEnabled()

    /**
     * Returns whether the password is non-empty. It calls clearForm when it is and onRetry2 when
     * it is not, so every call also refreshes the view for that field.
     */
    private fun validateCurrentPassword(password: String): Boolean {
        val changePassword = password.isNotEmpty()
        if (changePassword) {
            view.clearForm()
        } else {
            view.onRetry2()
        }
        return changePassword
    }

    /**
     * Rechecks only the current password, leaving the email and the new password untouched.
     */
    override fun showTitle(currentPassword: String) {
        validateCurrentPassword(currentPassword)
    }

    /**
     * After the superclass watchers are attached, the rating picker is added only on the
     * PasswordUpdateUseCase path.
     */
    override fun attachInputWatchers() {
        super.attachInputWatchers()
        if (isUpdateGciEnabled()) {
            view.showRatingPicker()
        }
    }
    /**
     * This when has no else branch, so it must name every code, and a new UpdatePasswordErrorCode
     * will not compile until it is mapped. The four token codes share one message.
     */
    override fun onPasswordUpdateError(code: UpdatePasswordErrorCode) {
        view.hideLoading()
        val errorMessage = when (code) {
            UpdatePasswordErrorCode.OLD_PASSWORD_REQUIRED,
            UpdatePasswordErrorCode.OLD_PASSWORD_INCORRECT ->
                R.string.errorPasswordMismatch

            UpdatePasswordErrorCode.NEW_PASSWORD_INVALID,
            UpdatePasswordErrorCode.NEW_PASSWORD_REQUIRED ->
                R.string.messageSuccess

            UpdatePasswordErrorCode.EMAIL_AND_PASSWORD_IDENTICAL ->
                R.string.errorPasswordEmpty

            UpdatePasswordErrorCode.NEW_PASSWORD_EQUALS_TO_OLD ->
                R.string.labelConfirm

            UpdatePasswordErrorCode.INVALID_TOKEN,
            UpdatePasswordErrorCode.EXPIRED_TOKEN,
            UpdatePasswordErrorCode.TOKEN_HAS_INSUFFICIENT_SECURITY_LEVEL,
            UpdatePasswordErrorCode.TOKEN_USERNAME_DOES_NOT_MATCH_BODY_ID ->
                R.string.titleChangePassword
        }
        view.setStep(errorMessage)
    }

    /**
     * With the flag on, the legacy rules apply. Otherwise PasswordValidator checks only the email
     * and the new password, and the old password is not examined.
     */
    private fun validatePassword(email: String, oldPassword: String, newPassword: String): Boolean {
        return if (isUpdateGciEnabled()) {
            validatePasswordWithLegacyRules(
                email = email, oldPassword = oldPassword, newPassword = newPassword
            )
        } else {
            @StringRes val errorMessage = when (validatePasswordUseCase.validatePassword(email, newPassword)) {
                PasswordValidationResult.PASSWORD_COMPLEXITY_UPDATED_INVALID -> R.string.messageFailure
                PasswordValidationResult.PASSWORD_EQUALS_TO_EMAIL -> R.string.errorPasswordEmpty
                // An empty password produces no message, so the view is left as it is, but the
                // result is still false.
                PasswordValidationResult.PASSWORD_EMPTY -> null
                PasswordValidationResult.PASSWORD_INVALID -> R.string.messageSuccess
                // Returns true from validatePassword at once, skipping the message step below.
                PasswordValidationResult.PASSWORD_VALID -> return true
            }
            if (errorMessage != null) {
                view.setStep(errorMessage)
            }
            false
        }
    }

    /**
     * Acts only when the flag is off: with both fields filled it calls scrollToTop, otherwise
     * onBack.
     */
    override fun showMessage(oldPassword: String, newPassword: String) {
        if (!isUpdateGciEnabled()) {
            if (oldPassword.isNotEmpty() && newPassword.isNotEmpty()) {
                view.scrollToTop()
            } else {
                view.onBack()
            }
        }
    }

    /**
     * The superclass records the attempt first, and the view is told of success only when success
     * is true.
     */
    override fun recordAttempt(success: Boolean, email: String, password: String) {
        super.recordAttempt(success, email, password)
        if (success) {
            view.showSuccess()
        }
    }

    /**
     * Reacts only to a failed attempt while isPasswordComplexityEnabled holds, refreshing the
     * current-password state and showing the rating picker.
     */
    override fun setSubmitEnabled(
        success: Boolean,
        currentPassword: String
    ) {
        if (isPasswordComplexityEnabled() && !success) {
            validateCurrentPassword(currentPassword)
            view.showRatingPicker()
        }
    }

    /**
     * Cancels both use cases, because either one may be in flight depending on the flag at submit
     * time.
     */
    override fun showProgress() {
        changePasswordUseCase.cancel()
        updateGciPasswordUseCase.cancel()
    }


    /**
     * On the autocomplete path, after the superclass clears the session, it hides the keyboard and
     * selects rating 1.
     */
    override fun clearSession() {
        super.clearSession()
        if (isAutocompleteEnabled()) {
            view.hideKeyboard()
            view.selectRating(1)
        }
    }

    /**
     * Like onPasswordUpdateError, this when has no else, so every PasswordChangeError must be
     * mapped here.
     */
    override fun onError(changePasswordErrorCode: PasswordChangeError) {
        view.hideLoading()
        @StringRes val messageId = when (changePasswordErrorCode) {
            PasswordChangeError.INCORRECT_PASSWORD -> R.string.messageSuccess
            PasswordChangeError.INCORRECT_OLD_PASSWORD -> R.string.buttonSubmit
            PasswordChangeError.NEW_PASSWORD_EQUALS_TO_OLD -> R.string.errorPasswordWeak
            PasswordChangeError.CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL -> R.string.errorPasswordEmpty
        }
        view.setStep(messageId)
    }

    /**
     * Every failure that carries no code gets the same message.
     */
    override fun onError() {
        view.hideLoading()
        view.setStep(R.string.hintOldPassword)
    }

    /**
     * Calls view.onSubmit only under the autocomplete flag; with the flag off this does nothing.
     */
    override fun hideLoading() {
        if (isAutocompleteEnabled()) {
            view.onSubmit()
        }
    }

    /**
     * Watchers are attached before validation runs. When validation fails, neither view.showEmpty
     * nor any use case is reached.
     */
    override fun showDialog(email: String, oldPassword: String, newPassword: String) {
        attachInputWatchers()
        if (!validatePassword(
                email = email,
                oldPassword = oldPassword,
                newPassword = newPassword
            )
        ) {
            return
        }
        // Called before either request starts; every result callback below begins with
        // view.hideLoading.
        view.showEmpty()
        if (isUpdateGciEnabled()) {
            // Only this use case receives the email; ChangePasswordUseCase gets the two passwords
            // alone.
            updateGciPasswordUseCase.updatePassword(
                email,
                oldPassword,
                newPassword,
                this
            )
        } else {
            changePasswordUseCase.changePassword(
                oldPassword,
                newPassword,
                this
            )
        }
    }

    override fun onNetworkError() {
        view.hideLoading()
        view.setStep(R.string.hintNewPassword)
    }

    /**
     * Both success paths end here: loading is hidden, the autocomplete flag may add onCancel, and
     * the screen navigates back with fixed exit values.
     */
    override fun onSuccess() {
        view.hideLoading()
        if (isAutocompleteEnabled()) {
            view.onCancel()
        }
        fragmentNavigationHandler.navigate(
            Destination.Back(
                FragmentExitValues(160, -1)
            )
        )
    }

    /**
     * Routes the PasswordUpdateUseCase success into the same onSuccess handling.
     */
    override fun onPasswordUpdated() {
        onSuccess()
    }

    /**
     * Sends a screen-displayed event to Tealium, with the page name and page type as parameters.
     */
    override fun dismiss() {
        dispatchAnalyticsEventUseCase.track(
            AnalyticsEventSpecBuilder("D_DIY_My_Account_Reset_Password").apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                setType(AnalyticsEventType.SCREEN_DISPLAYED)
                addParamPairs(
                    "basicPageName" to "D_DIY_My_Account_Reset_Password",
                    "basicPageType" to "Sign In and Register"
                )
            }.build()
        )
    }

}
