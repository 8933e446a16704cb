/*
 * Drives the sign-in screen: it checks input, starts the login use case and receives that use
 * case's callbacks, along with those of the mobile-number lookup and the passcode sender, turning
 * each outcome into view updates or navigation. The forgotten-password path branches on password
 * complexity: either straight to a forgotten-password destination, or a mobile lookup that leads
 * to channel choice, an email passcode or email entry. Result callbacks mostly begin with
 * view.showEmpty(). Autocomplete hooks act only while the AutocompleteForForms flag is on.
 */
package login

import app.login.BaseLoginPresenter
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.net.model.customer.CustomerMobileExistenceErrorCode
import com.velnerix.bbm.app.net.model.login.AtgLoginErrorCode
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNull
import contract.LoginView
import base.PresenterInterface
import logincontract.LoginPresenterContract
import app.analytics.authorization.AnalyticsAuthorizationUseCase
import app.analytics.account.AnalyticsUnactivatedAccount
import app.storage.PreferencesManager
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.config2.AccountSettings
import app.validation2.PasswordValidator
import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

/**
 * The sign-in screen's presenter (its concrete form, once `LoginPresenter.2.kt`, is merged in here):
 * after sign-in it goes back to the account tab.
 */
open class LoginPresenter(
    view: LoginView,
    private val loginAndMergeBasketUseCase: LoginUseCase2,
    private val checkMobileExistence: CustomerMobileUseCase,
    private val triggerResetPasswordUseCase: SendPasscodeUseCase,
    private val updateAnalyticsUserDataUseCase: UpdateUserData,
    private val analyticsAuthorizationUseCase: AnalyticsAuthorizationUseCase,
    private var analyticsUnactivatedAccount: AnalyticsUnactivatedAccount,
    private val preferencesManager: PreferencesManager,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val appConfig: AccountSettings
) : BaseLoginPresenter<LoginView>(view),
    PresenterInterface,
    LoginUseCase2.Callback2,
    CustomerMobileUseCase.CustomerMobileCallback,
    SendPasscodeUseCase.SendPasscodeCallback,
    LoginPresenterContract {

    /**
     * Reached only from onForgotPassword with password complexity on. A null validation result
     * counts as a valid email and starts the lookup with this presenter as the callback; any other
     * result goes to the email-entry step.
     */
    private fun checkMobileExists(email: String) {
        if (emailValidator.validateEmail(email).isNull()) {
            view.showLoading()
            checkMobileExistence.checkMobileExistence(email, this)
        } else {
            fragmentNavigationHandler.navigate(Destination.ResetPassword.EnterEmail(70))
        }
    }

    override fun onBack() {
        view.showEmpty()
        view.navigateBack()
    }

    /**
     * Carries the chosen channel and the mobile info on to the code-entry step.
     */
    override fun onPasscodeSent(channel: ResetPasswordChannel, customerMobileInfo: CustomerMobileInfo) {
        view.showEmpty()
        fragmentNavigationHandler.navigate(Destination.ResetPassword.EnterCode(channel, customerMobileInfo, 70))
    }

    /**
     * Unexpected errors and dismissal send the user home, failures go back, and onError and
     * onNetworkError keep the form with a generic error.
     */
    override fun onUnexpectedError() {
        view.showEmpty()
        view.navigateHome()
    }

    override fun onError() {
        view.showEmpty()
        view.showGenericError()
    }

    override fun onNetworkError() {
        view.showEmpty()
        view.showGenericError()
    }

    override fun onFailure() {
        view.showEmpty()
        view.navigateBack()
    }

    /**
     * Only PASSWORD_EMPTY counts as a failure; any other validator result, whatever it is, calls
     * view.onSuccess() and returns true.
     */
    override fun validatePasswordAgainstEmail(email: String?, password: String?): Boolean {
        return when (passwordValidator.validatePassword(email, password)) {
            PasswordValidator.PasswordError.PASSWORD_EMPTY -> {
                view.onCancel()
                false
            }
            else -> {
                view.onSuccess()
                true
            }
        }
    }

    /**
     * Every error code leads to the same email-entry step.
     */
    override fun onMobileExistenceError(errorCode: CustomerMobileExistenceErrorCode) {
        fragmentNavigationHandler.navigate(Destination.ResetPassword.EnterEmail(70))
    }

    protected fun isAutocompleteEnabled(): Boolean {
        return featureFlagsRepository.isEnabled(FeatureFlag.AutocompleteForForms)
    }

    /**
     * Screen-view event sent to the TEALIUM tracker only, with the page name repeated as a
     * parameter.
     */
    override fun trackScreen() {
        dispatchAnalyticsEventUseCase.track(
            AnalyticsEventSpecBuilder("D_DIY_My_Account_Sign_In").apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                setType(AnalyticsEventType.SCREEN_DISPLAYED)
                addParamPairs(
                    Pair("basicPageName", "D_DIY_My_Account_Sign_In"),
                    Pair("basicPageType", "Sign In and Register")
                )
            }.build()
        )
    }

    /**
     * Open, so subclasses can change how the autocomplete type numbers reach the view.
     */
    open fun notifyAutocomplete(autocompleteType: Int) {
        if (isAutocompleteEnabled()) {
            view.onAutocomplete(autocompleteType)
        }
    }

    /**
     * Input watchers are attached on every attempt. With password complexity on, invalid
     * credentials stop here before the form is touched; otherwise the form is disabled, errors
     * cleared and the use case runs with this presenter receiving its callbacks.
     */
    override fun login(email: String, password: String) {
        attachInputWatchers()
        if (isPasswordComplexityEnabled() && areCredentialsValid(email, password).not()) {
            return
        }
        view.disableForm()
        view.hideLoading()
        view.clearErrors()
        loginAndMergeBasketUseCase.login(email, password, this)
    }

    override fun navigateAfterLogin() {
        view.prepareForNavigation()
        // Both destinations go in a single call, in this order.
        fragmentNavigationHandler.navigate(
            Destination.BackToRoot,
            Destination.AccountTab
        )
    }

    override fun onLoginSuccess(responseCode: Int) {
        // When the login config is enabled, the status code is passed on as 0, so server errors
        // can't be told apart.
        val statusCode = if (configPersistentRepository.isEnabled()) 0 else responseCode
        // The result goes to the view only after autocomplete is cleared and the user data,
        // tracking and logged-in flag are updated.
        view.showEmpty()
        if (isAutocompleteEnabled()) {
            view.clearAutocomplete()
        }
        // Signed in (the use case reports success here, with the basket-merge result): the user
        // is marked logged in and tracked before the result goes back to the view.
        updateAnalyticsUserDataUseCase.refreshUserData()
        analyticsAuthorizationUseCase.trackUnauthorized()
        preferencesManager.setLoggedIn(true)
        // The view receives statusCode, not responseCode: with the config on, a responseCode of
        // 200 arrives as 0.
        view.showHttpError(statusCode)
    }

    /**
     * The base reset runs first. Both autocomplete calls depend on the flag, so with it off only
     * the login re-enable under password complexity can take effect.
     */
    override fun clearSession() {
        super.clearSession()
        if (isAutocompleteEnabled()) {
            view.showAutocomplete()
        }
        notifyAutocomplete(1)
        if (isPasswordComplexityEnabled()) view.setLoginEnabled(true)
    }

    /**
     * Inactive accounts get their own message only when appConfig.isAnonymous is true, otherwise
     * the generic error; unlisted codes leave the view just cleared.
     */
    override fun onAtgError(errorCode: AtgLoginErrorCode) {
        view.showEmpty()
        when (errorCode) {
            AtgLoginErrorCode.CUSTOMER_ACCOUNT_LOCKED -> view.showAccountLocked()
            AtgLoginErrorCode.CUSTOMER_ACCOUNT_CANCELLED -> view.showAccountCancelled()
            AtgLoginErrorCode.CUSTOMER_ACCOUNT_INACTIVE -> {
                when (appConfig.isAnonymous) {
                    true -> view.showAccountInactive()
                    else -> view.showGenericError()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun dismissAutocomplete() {
        if (isAutocompleteEnabled()) {
            view.hideAutocomplete()
        }
    }

    override fun onFragmentExit(fragmentExitValues: FragmentExitValues) {
        // Returns with the exit values, passing inclusive = false.
        fragmentNavigationHandler.navigate(Destination.Back(fragmentExitValues, inclusive = false))
    }

    /**
     * Autocomplete is notified before branching; with complexity off, the email is handed on
     * unchecked.
     */
    override fun onForgotPassword(email: String) {
        notifyAutocomplete(2)
        if (isPasswordComplexityEnabled()) {
            checkMobileExists(email)
        } else {
            fragmentNavigationHandler.navigate(Destination.ForgottenPassword(email))
        }
    }

    override fun onLinkClicked(url: String, email: String) {
        // Only this exact path is handled; every other link is ignored.
        if (url == "/customer/reset") {
            onForgotPassword(email)
        }
    }

    /**
     * PASSWORD_REQUIRED reuses view.onCancel, as an empty password does in
     * validatePasswordAgainstEmail. Unactivated accounts are also tracked, and any unlisted code
     * sends the user home.
     */
    override fun onGciError(errorCode: GciLoginErrorCode) {
        view.showEmpty()
        when (errorCode) {
            GciLoginErrorCode.USERNAME_REQUIRED -> view.showUsernameRequired()
            GciLoginErrorCode.USERNAME_INVALID -> view.showUsernameInvalid()
            GciLoginErrorCode.PASSWORD_REQUIRED -> view.onCancel()
            GciLoginErrorCode.INVALID_CREDENTIALS -> view.showInvalidCredentials()
            GciLoginErrorCode.DEACTIVATED_CUSTOMER_ALREADY_EXISTS -> view.showDeactivatedAccount()
            GciLoginErrorCode.CUSTOMER_ACCOUNT_UNACTIVATED -> {
                view.showAccountUnactivated()
                analyticsUnactivatedAccount.trackUnactivated()
            }
            GciLoginErrorCode.CUSTOMER_ACCOUNT_LOCKED -> view.showAccountLocked()
            else -> view.navigateHome()
        }
    }

    /**
     * Cancels the lookup, passcode and login requests before clearing the view.
     */
    override fun onPause() {
        checkMobileExistence.cancel()
        triggerResetPasswordUseCase.cancel()
        loginAndMergeBasketUseCase.cancel()
        view.showEmpty()
    }

    override fun onStart() {
        // Bottom navigation is hidden here and shown again in onStop, so the two calls stay
        // paired.
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(false))
    }

    override fun onStop() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true))
    }

    override fun onMobileInfo(customerMobileInfo: CustomerMobileInfo) {
        // SMS-capable customers choose a channel; otherwise an email passcode is requested at once
        // and its result comes back through onPasscodeSent or the error callbacks.
        if (customerMobileInfo.allowedForSms) {
            view.showEmpty()
            fragmentNavigationHandler.navigate(Destination.ResetPassword.ChooseChannel(customerMobileInfo, 70))
        } else {
            triggerResetPasswordUseCase.sendPasscode(ResetPasswordChannel.EMAIL, customerMobileInfo, this)
        }
    }

    override fun onInputChanged(email: String?, password: String?) {
        // With complexity off, login is enabled only when both fields are non-null and non-empty;
        // for example "a@b" with "" gives false. With complexity on, the button is left unchanged
        // here.
        if (isPasswordComplexityEnabled().not()) {
            val isValidLength = email?.isNotEmpty() == true && password?.isNotEmpty() == true
            view.setLoginEnabled(isValidLength)
        }
    }

    override fun onDismiss() {
        view.showEmpty()
        view.navigateHome()
    }
}
