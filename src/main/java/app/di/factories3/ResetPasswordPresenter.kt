/*
 * Drives a password-reset form. requestReset attaches input watchers and validates the email and
 * both password entries. Only a valid form reaches SendResetPasswordUseCase, with this presenter
 * passed as the callback, and the callback overrides turn the outcome into view calls, an
 * analytics event or navigation. Several superclass hooks are extended so that they run the
 * inherited behaviour first and then add view changes gated by the AutocompleteForForms flag,
 * which is read from the repository on every check, or by password complexity.
 */
package app.di.factories3

import analytics.tracking.EventListener
import app.analytics.resetpassword.PasswordResetAnalytics
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.resetpassword.view.ResetPasswordScreen
import app.resetpassword.view.ResetPasswordView
import bbm.forgottenpassword.ciam.base.DefaultForgottenPasswordPresenter
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendResetPasswordUseCase
import com.velnerix.bbm.app.net.model.customer.ResetPasswordErrorCode
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository

class ResetPasswordPresenter(
    view: ResetPasswordScreen,
    fragmentNavigationHandler: FragmentNavigationHandler,
    private val resetPasswordUseCase: SendResetPasswordUseCase,
    private val dispatchAnalyticsEvent: EventListener,
    private val featureFlagsRepository: FeatureFlagRepository,
) : DefaultForgottenPasswordPresenter(view, fragmentNavigationHandler),
    ResetPasswordView,
    SendResetPasswordUseCase.SendResetPasswordCallback {
    /**
     * Private copies of constructor arguments that are also handed to the superclass, so this
     * class can call the screen and navigate directly.
     */
    private val view: ResetPasswordScreen = view
    private val navigationHandler: FragmentNavigationHandler = fragmentNavigationHandler

    private fun validateForm(
        email: String,
        oldPassword: String,
        newPassword: String,
    ): Boolean {
        // Evaluated before the && so the match feedback always reaches the view; placed after it,
        // a failed credentials check would short-circuit and skip it.
        val arePasswordsMatching = checkPasswordsMatch(oldPassword, newPassword)

        return super.areCredentialsValid(email, oldPassword) && arePasswordsMatching
    }

    override fun requestReset(
        email: String,
        password: String,
        confirmPassword: String,
        channel: ResetPasswordChannel,
    ) {
        // Runs on every request, before validation, so the complexity display below appears even
        // when the form is rejected.
        attachInputWatchers()

        if (validateForm(email, password, confirmPassword)) {
            // Only the password and channel go to the use case; passing this routes the result
            // back to this presenter's callback overrides.
            resetPasswordUseCase.sendResetPassword(password, channel, this)
        }
    }

    private fun isAutocompleteEnabled(): Boolean =
        featureFlagsRepository.isEnabled(FeatureFlag.AutocompleteForForms)

    private fun applyEmailAutocomplete() {
        if (isAutocompleteEnabled()) {
            view.showEmptyState()
        }
    }

    private fun applyPasswordAutocomplete() {
        if (isAutocompleteEnabled()) {
            view.showErrorCode(1)
        }
    }

    override fun attachInputWatchers() {
        super.attachInputWatchers()
        if (isPasswordComplexityEnabled()) {
            view.showPasswordComplexity()
        }
    }

    override fun clearSession() {
        super.clearSession()
        // The loading state mirrors PasswordComplexityUpdateFlag, read fresh on each call, before
        // the autocomplete-gated steps run.
        view.setLoading(featureFlagsRepository.isEnabled(FeatureFlag.PasswordComplexityUpdateFlag))
        applyEmailAutocomplete()
        applyPasswordAutocomplete()
    }

    override fun showResetResult(
        isSuccess: Boolean,
        password: String,
        confirmPassword: String,
    ) {
        // Only a failed result with password complexity on re-runs the match check; a success
        // leaves the view unchanged here.
        if (isPasswordComplexityEnabled() && !isSuccess) {
            checkPasswordsMatch(password, confirmPassword)
            view.showPasswordComplexity()
        }
    }

    override fun showMessage(
        password: String,
        confirmPassword: String,
    ) {
        if (isPasswordComplexityEnabled()) {
            checkPasswordsMatch(password, confirmPassword)
        }
    }

    override fun recordAttempt(
        isDifferent: Boolean,
        email: String,
        password: String,
    ) {
        // The superclass records the attempt first; the retry prompt needs both isDifferent and
        // the autocomplete flag.
        super.recordAttempt(isDifferent, email, password)

        if (isDifferent && isAutocompleteEnabled()) {
            view.showRetry()
        }
    }

    override fun hideProgress() {
        if (isAutocompleteEnabled()) {
            view.hideEmptyState()
        }
    }

    /**
     * Checks the confirmation first, so an empty passwordTwo returns false even when passwordOne
     * is also empty, and "" with "" never matches. Otherwise "abc"/"abc" calls clearErrors and
     * returns true, while "abc"/"abd" calls showSuccess and returns false; each branch makes
     * exactly one view call.
     */
    private fun checkPasswordsMatch(
        passwordOne: String,
        passwordTwo: String,
    ): Boolean {
        val passwordsMatch: Boolean
        when {
            passwordTwo.isEmpty() -> {
                view.showKeyboard()
                passwordsMatch = false
            }

            passwordOne == passwordTwo -> {
                view.clearErrors()
                passwordsMatch = true
            }

            else -> {
                view.showSuccess()
                passwordsMatch = false
            }
        }
        return passwordsMatch
    }

    override fun onFallback() {
        // Runs before super.onFallback.
        if (isAutocompleteEnabled()) {
            view.hideEmptyState()
        }
        super.onFallback()
    }

    override fun onResetPasswordSent(channel: ResetPasswordChannel) {
        // Tracking uses the channel reported back by the use case and happens before navigation,
        // which carries the screen's current stepIndex.
        dispatchAnalyticsEvent.track(PasswordResetAnalytics.trackPasswordReset(channel))
        view.hideKeyboard()
        navigationHandler.navigate(Destination.ResetPassword.Success(view.stepIndex))
    }

    override fun onNetworkError() {
        view.navigateBack()
    }

    override fun onError() {
        view.navigateHome()
    }

    /**
     * Only the two new-password codes get their own handling; every other code goes to
     * navigateHome, as onError does.
     */
    override fun onResetPasswordError(code: ResetPasswordErrorCode) {
        when (code) {
            ResetPasswordErrorCode.NEW_PASSWORD_REQUIRED -> {
                view.showPasswordEmptyError()
            }

            ResetPasswordErrorCode.NEW_PASSWORD_INVALID -> {
                view.onTimeout()
            }

            else -> view.navigateHome()
        }
    }
}
