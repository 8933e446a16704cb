/*
 * Runs account activation and the password reset flow for the activation screen. activateAccount
 * stores the credentials, and a successful activation logs in with them. Login success then starts
 * a chain of basket merges through addItem, whose callback onQuantityUpdated either starts one
 * more merge or saves the result and opens the account tab. The reset path runs from
 * onEmailSubmitted (or a reset deep link) through email validation and a mobile-existence check,
 * then to channel choice or an emailed passcode. The AutocompleteForForms flag is read on every
 * access and gates the autocomplete view calls.
 */
package app.account.activation

import activationcontract.AccountActivationListener
import activationcontract.AccountActivationView
import app.tracking.ActivationExpiredTracker
import app.tracking.ShareAnalyticsReporter
import com.velnerix.bbm.app.domain.model.AccountActivationResult
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.basket.BasketItemCallback
import com.velnerix.bbm.app.domain.usecase.customer.CustomerActivationUseCase
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase
import com.velnerix.bbm.app.net.model.customer.ActivateAccountErrorCode
import com.velnerix.bbm.app.net.model.customer.CustomerMobileExistenceErrorCode
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNull
import app.login.LoginPresenter
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import app.validation2.PasswordValidator

class AccountActivationPresenter(
    private val view: AccountActivationView,
    private val activateAccountUseCase: CustomerActivationUseCase,
    private val loginOnlyUseCase: AuthUseCase,
    private val atgMergeBasketUseCase: BasketItemCallback,
    private val checkMobileUseCase: CustomerMobileUseCase,
    private val triggerResetPasswordUseCase: SendPasscodeUseCase,
    private val trackAccountActivationEvent: ShareAnalyticsReporter,
    private val trackExpiredActivationEvent: ActivationExpiredTracker,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val preferencesManager: PreferencesManager,
    private val featureFlagsRepository: FeatureFlagRepository
) : LoginPresenter(view),
    AccountActivationListener,
    CustomerActivationUseCase.CustomerActivationCallback,
    AuthUseCase.Callback,
    BasketItemCallback.BasketQuantityCallback,
    CustomerMobileUseCase.CustomerMobileCallback,
    SendPasscodeUseCase.SendPasscodeCallback {

    /**
     * Set only by activateAccount, so any callback that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var username: String
    private lateinit var password: String
    /**
     * Kept from the activation callback so login success can merge the origin basket, and so
     * onQuantityUpdated can skip a saved basket with the same id.
     */
    private var accountActivationResult: AccountActivationResult? = null

    /**
     * Credentials are stored before validation, so later callbacks use the last values entered
     * even if this attempt is rejected.
     */
    override fun activateAccount(username: String, password: String, secret: String) {
        this.username = username
        this.password = password

        attachInputWatchers()

        // The activation request and loading state start only when the inherited credential check
        // passes; otherwise nothing further happens here.
        if (areCredentialsValid(this.username, this.password)) {
            view.hideLoading()
            view.showLoading()
            activateAccountUseCase.activateAccount(this.username, this.password, secret, this)
        }
    }

    /**
     * Cancels only the activation and login requests.
     */
    override fun cancelRequests() {
        activateAccountUseCase.cancel()
        loginOnlyUseCase.cancel()
    }

    override fun onLoginNetworkError() {
        view.showEmpty()
        view.navigateBack()
    }

    /**
     * The result must be stored before authenticate, because onLoginSuccess reads its origin ids.
     */
    override fun onActivationSuccess(accountActivationResult: AccountActivationResult?) {
        this.accountActivationResult = accountActivationResult
        this.loginOnlyUseCase.authenticate(username, password, this)
        trackAccountActivationEvent.trackShare(true)
    }

    override fun onLoginError() {
        view.showEmpty()
        view.navigateHome()
    }

    override fun onLoginSuccess(statusCode: Int) {
        view.showEmpty()
        if (isAutocompleteEnabled) {
            view.resetAutocomplete()
        }
        // The flag is recorded before any basket merge, so it is set even if a merge later fails.
        preferencesManager.setLoggedInAfterAccountActivation(true)

        // Without an activation result there is no origin basket to merge
        accountActivationResult?.let {
            // The merge result arrives in onQuantityUpdated, which continues the chain.
            atgMergeBasketUseCase.addItem(it.originProfileId, it.originBasketId, this)
        } ?: onQuantityUpdated(0)
    }

    /**
     * For example, if the activation result has basket "A" and preferences hold basket "B", the
     * first callback merges "B", stores -1 and clears both ids. The next callback then finds the
     * preferences empty, stores its quantity and navigates. If preferences already hold "A", it is
     * not merged twice.
     */
    override fun onQuantityUpdated(quantity: Int) {
        // A saved basket other than the activated account's origin basket is merged first
        if (preferencesManager.getOriginProfileId().isNotEmpty() &&
            preferencesManager.getOriginBasketId().isNotEmpty() &&
            preferencesManager.getOriginBasketId() != accountActivationResult?.originBasketId
        ) {
            atgMergeBasketUseCase.addItem(preferencesManager.getOriginProfileId(), preferencesManager.getOriginBasketId(), this)
            // The merge's result is unknown until its callback stores it.
            preferencesManager.setMergeBasketsResolution(-1)
            // Clearing the ids before the next callback ensures this branch does not run again,
            // which ends the chain.
            preferencesManager.clearOriginBasketId()
            preferencesManager.clearOriginProfileId()
            return
        }

        // This runs only once no other saved basket is left to merge, so the stored value is the
        // quantity from the last merge, or 0 when there was no activation result.
        preferencesManager.setMergeBasketsResolution(quantity)

        fragmentNavigationHandler.navigate(Destination.AccountTab, Destination.BackToRoot)
    }

    override fun onError() {
        view.showEmpty()
        view.navigateHome()
    }

    /**
     * Each known code clears the view and shows its own message. Codes not listed only clear the
     * view.
     */
    override fun onActivationError(errorCode: ActivateAccountErrorCode) {
        view.showEmpty()
        when (errorCode) {
            ActivateAccountErrorCode.EMAIL_REQUIRED -> view.showEmailEmptyError()
            ActivateAccountErrorCode.PASSWORD_REQUIRED -> view.showPasswordEmptyError()
            ActivateAccountErrorCode.EMAIL_INVALID -> view.showEmailInvalidError()
            ActivateAccountErrorCode.INVALID_CREDENTIALS -> view.showInvalidCredentials()
            ActivateAccountErrorCode.VERIFICATION_LINK_REQUIRED -> view.showVerificationLinkRequired()
            ActivateAccountErrorCode.VERIFICATION_LINK_EXPIRED -> {
                view.showVerificationLinkExpired()
                // With a null callback, none of this presenter's login callbacks run for this
                // attempt.
                loginOnlyUseCase.authenticate(username, password, null)
                trackExpiredActivationEvent.trackExpiredActivation()
            }
            ActivateAccountErrorCode.CUSTOMER_ACCOUNT_LOCKED -> view.showAccountLocked()
            else -> Unit
        }
    }

    override fun onUnauthorized() {
        // A 401 is shown as invalid credentials.
        view.showInvalidCredentials()
    }

    /**
     * Final step of the reset flow, reached from the email-only branch of onMobileInfo.
     */
    override fun onPasscodeSent(
        channel: ResetPasswordChannel,
        customerMobileInfo: CustomerMobileInfo
    ) {
        view.showEmpty()
        fragmentNavigationHandler.navigate(Destination.ResetPassword.EnterCode(channel, customerMobileInfo, 280))
    }

    /**
     * Every error code leads to the same screen, so the user can enter an email again.
     */
    override fun onMobileExistenceError(errorCode: CustomerMobileExistenceErrorCode) {
        fragmentNavigationHandler.navigate(Destination.ResetPassword.EnterEmail(280))
    }

    /**
     * Unlisted login error codes are not shown as a message and go home instead.
     */
    override fun onGciError(errorCode: GciLoginErrorCode) {
        view.showEmpty()
        when (errorCode) {
            GciLoginErrorCode.USERNAME_REQUIRED -> view.showEmailEmptyError()
            GciLoginErrorCode.USERNAME_INVALID -> view.showEmailInvalidError()
            GciLoginErrorCode.PASSWORD_REQUIRED -> view.showPasswordEmptyError()
            GciLoginErrorCode.INVALID_CREDENTIALS -> view.showInvalidCredentials()
            GciLoginErrorCode.CUSTOMER_ACCOUNT_LOCKED -> view.showAccountLocked()
            else -> view.navigateHome()
        }
    }

    override fun onDeepLink(url: String, email: String) {
        // Other URLs are ignored.
        if (url == "/customer/reset") {
            onEmailSubmitted(email)
        }
    }

    /**
     * Shared by the reset deep link and the email form, so both send event 2 and start the same
     * request.
     */
    override fun onEmailSubmitted(email: String) {
        if (isAutocompleteEnabled) {
            sendAutocompleteEvent(2)
        }
        sendResetRequest(email)
    }

    override fun onPause() {
        if (isAutocompleteEnabled) {
            view.hideAutocompleteSuggestions()
        }
    }

    /**
     * The parent session is cleared before the suggestions are shown again. Event 1 is still gated
     * by the flag inside sendAutocompleteEvent.
     */
    override fun clearSession() {
        super.clearSession()
        if (isAutocompleteEnabled) {
            view.showAutocompleteSuggestions()
        }
        sendAutocompleteEvent(1)
    }

    /**
     * Read on every access, so a flag change applies without creating a new presenter.
     */
    private val isAutocompleteEnabled
        get() = featureFlagsRepository.isEnabled(FeatureFlag.AutocompleteForForms)

    fun sendAutocompleteEvent(eventId: Int) {
        if (isAutocompleteEnabled) {
            view.showAutocompleteEvent(eventId)
        }
    }

    /**
     * If SMS is not allowed, email is used without asking, and onPasscodeSent opens the code
     * screen.
     */
    override fun onMobileInfo(customerMobileInfo: CustomerMobileInfo) {
        if (customerMobileInfo.allowedForSms) {
            view.showEmpty()
            fragmentNavigationHandler.navigate(Destination.ResetPassword.ChooseChannel(customerMobileInfo, 280))
        } else {
            triggerResetPasswordUseCase.sendPasscode(ResetPasswordChannel.EMAIL, customerMobileInfo, this)
        }
    }

    /**
     * Only an empty password is rejected. Every other validator result, including other errors,
     * calls onSuccess and returns true.
     */
    override fun validatePasswordAgainstEmail(password: String?, username: String?): Boolean {
        val validationError = passwordValidator.validatePassword(password, username)
        when (validationError) {
            PasswordValidator.PasswordError.PASSWORD_EMPTY -> {
                view.showPasswordEmptyError()
                return false
            }
            else -> view.onSuccess()
        }
        return true
    }

    override fun onNetworkError() {
        view.showEmpty()
        view.navigateBack()
    }

    private fun sendResetRequest(email: String) {
        // A null result from the validator means the email passed. The mobile check then answers
        // through onMobileInfo or onMobileExistenceError. An email that fails goes straight to the
        // email-entry screen.
        if (emailValidator.validateEmail(email).isNull()) {
            view.showLoading()
            checkMobileUseCase.checkMobileExistence(email, this)
        } else {
            fragmentNavigationHandler.navigate(Destination.ResetPassword.EnterEmail(280))
        }
    }
}
