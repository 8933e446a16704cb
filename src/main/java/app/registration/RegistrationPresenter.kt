/*
 * Drives the registration screen: on attach it loads marketing channels, and on submit it stores
 * the form values, validates the company and credentials, then registers through one of two use
 * cases. The inherited isPasswordComplexityEnabled check picks the path. The GCI path runs when it
 * is on and goes straight to email verification on success; the ATG path runs otherwise and logs
 * in with the same credentials on success. The fields set in onRegisterSubmitted are shared state,
 * read later by the submit methods and by the async callbacks. While the user types, an email
 * lookup caches account info for the GCI request, and onCancel cancels every use case the
 * presenter starts.
 */
package app.registration

import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.analytics.events.MarketingOptInEvents
import app.config2.AccountSettings
import app.login.LoginPresenter
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.tracking.ShareAnalyticsReporter
import app.urlfilter.ExternalUrlChecker
import app.validation2.CompanyNameValidator
import app.validation2.CompanyNameValidator.CompanyNameError
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.CustomerEmailInfo
import com.velnerix.bbm.app.domain.model.GciRegistrationInfo
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.usecase.customer.CustomerEmailUseCase
import com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator.PasswordValidationResult
import com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistration
import com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistration
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.net.model.customer.CustomerError
import com.velnerix.bbm.app.net.model.login.AtgLoginErrorCode
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode
import com.velnerix.bbm.app.net.model.registration.CustomerType
import com.velnerix.bbm.app.net.model.registration.GciCustomerType
import com.velnerix.bbm.app.net.model.registration.RegistrationError
import com.velnerix.bbm.app.net.model.registration.RegistrationErrorCode
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.shouldOpenExternally
import app.storage.PreferencesManager

/**
 * The presenter passes `this` as the callback to each use case, so every result comes back through
 * one of the overridden on* methods below. The class is open so subclasses can replace the ATG
 * submission.
 */
open class RegistrationPresenter(
    private val view: RegistrationView,
    private val getPelvaZaUseCase: PelvaZaRequest,
    private val atgRegistrationUseCase: AtgRegistration,
    private val gciRegistrationUseCase: GciRegistration,
    private val loginAndMergeBasketUseCase: LoginUseCase2,
    private val checkCustomerExistenceUseCase: CustomerEmailUseCase,
    private val convertGuestToRegisteredUseCase: EmailVerificationMarketingUseCase,
    private val shouldOpenLinkExternally: ExternalUrlChecker,
    private val trackAccountRegistration: ShareAnalyticsReporter,
    private val analyticsUserDataUseCase: UpdateUserData,
    private val validatePasswordUseCase: PasswordValidator,
    private val companyValidator: CompanyNameValidator,
    private val appConfig: AccountSettings,
    private val navigationHandler: FragmentNavigationHandler,
    private val preferencesManager: PreferencesManager,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val dispatchAnalyticsEvent: EventListener
) : LoginPresenter(view),
    AtgRegistration.AtgRegistrationCallback,
    GciRegistration.GciRegistrationCallback,
    LoginUseCase2.Callback2,
    PelvaZaRequest.Callback,
    EmailVerificationMarketingUseCase.EmailVerificationMarketingCallback,
    RegistrationContract,
    CustomerEmailUseCase.CustomerEmailInfoCallback {

    /**
     * Both customer types come from the same isTrade flag in onRegisterSubmitted. The ATG path
     * reads customerType and the GCI path reads gciCustomerType, and both stay RETAIL until the
     * first submission.
     */
    private var customerType: CustomerType = CustomerType.RETAIL
    private var gciCustomerType: GciCustomerType = GciCustomerType.RETAIL
    private var companyName: String? = null

    /**
     * Never assigned in this class; it is passed as-is to the GCI registration.
     */
    protected var referrer: String? = null
    /**
     * Holds the latest email-lookup result together with the username it was fetched for. It is
     * used only when that username still matches at submission.
     */
    private var pendingEmailPair: Pair<String, CustomerEmailInfo>? = null
    /**
     * Set just before each lookup starts, so onEmailInfo can tie the result to the username it was
     * requested for.
     */
    private var emailLookupUsername: String? = null
    /**
     * Assigned in onRegisterSubmitted, and username also in onUsernameChanged. Callbacks that
     * navigate with username throw UninitializedPropertyAccessException if it has not been
     * assigned yet.
     */
    lateinit var username: String
    lateinit var password: String
    /**
     * Stays false here; it is sent unchanged in the GCI registration request.
     */
    protected var marketingOptIn = false
    protected var pelvaZaInfo: PelvaZaInfo? = null
    protected var customerData: CustomerData? = null

    /**
     * Re-read from the repository on every access, so a flag change applies without recreating the
     * presenter.
     */
    private val isAutocompleteEnabled: Boolean get() = featureFlagsRepository.isEnabled(FeatureFlag.AutocompleteForForms)

    /**
     * Emits the opt-in analytics event only when the first marketing channel is opted in.
     */
    private fun trackMarketingOptIn(pelvaZa: PelvaZaInfo?) {
        if (!hasMarketingOptIn(pelvaZa)) {
            return
        }
        dispatchAnalyticsEvent.track(MarketingOptInEvents.create())
    }

    /**
     * Only the first channel is inspected. A null info, null channels or null optIn all count as
     * not opted in, so channels [optIn=false, optIn=true] give false.
     */
    private fun hasMarketingOptIn(pelvaZa: PelvaZaInfo?) =
        pelvaZa?.channels?.get(0)?.optIn == true

    /**
     * Returns true only when the validator reports no error, clearing any shown company error. Any
     * other error code leaves the view unchanged and still returns false.
     */
    private fun validateCompany(): Boolean {
        when (companyValidator.validateCompanyName(companyName, customerType)) {
            CompanyNameError.COMPANY_NAME_EMPTY -> view.showCompanyEmptyError()
            CompanyNameError.COMPANY_NAME_TOO_LONG -> view.showCompanyTooLongError()
            // no error: the company name is valid
            null -> {
                view.hideCompanyError()
                return true
            }
            else -> Unit
        }

        return false
    }

    /**
     * Same mapping as validateCompany, but it uses the GCI validator with gciCustomerType; it is
     * reached when password complexity is enabled.
     */
    private fun validateGciCompany(): Boolean {
        when (companyValidator.validateGciCompanyName(companyName, gciCustomerType)) {
            CompanyNameError.COMPANY_NAME_EMPTY -> view.showCompanyEmptyError()
            CompanyNameError.COMPANY_NAME_TOO_LONG -> view.showCompanyTooLongError()
            // no error: the company name is valid
            null -> {
                view.hideCompanyError()
                return true
            }
            else -> Unit
        }

        return false
    }

    /**
     * All fields are stored before validation because the submit methods and later callbacks read
     * them. The opt-in event is tracked even if validation then fails.
     */
    override fun onRegisterSubmitted(
        username: String, password: String,
        companyName: String, isTrade: Boolean, pelvaZa: PelvaZaInfo?
    ) {
        this.username = username
        this.password = password
        this.companyName = companyName
        this.customerType = if (isTrade) CustomerType.PROFESSIONAL else CustomerType.RETAIL
        this.gciCustomerType = if (isTrade) GciCustomerType.TRADE else GciCustomerType.RETAIL
        this.pelvaZaInfo = pelvaZa

        trackMarketingOptIn(pelvaZa)
        attachInputWatchers()

        // For example, with complexity on and isTrade=true: gciCustomerType becomes TRADE,
        // validateGciCompany runs, and if it and the inherited checks pass, loading is shown and
        // the GCI request is sent.
        if (areCredentialsValid(username, password)) {
            view.showLoading()

            if (isPasswordComplexityEnabled()) {
                submitGciRegistration()
            } else {
                submitAtgRegistration()
            }
        } else {
            // On invalid input no request is made and loading is never shown; the view scrolls up
            // so the errors are visible.
            view.scrollToTopDelayed()
        }
    }

    /**
     * The result arrives in onSuccess(CustomerData) or in one of the failure callbacks.
     */
    protected open fun submitAtgRegistration() {
        atgRegistrationUseCase.register(
            username, password,
            companyName, customerType, pelvaZaInfo, this
        )
    }

    /**
     * The cached lookup is attached only when it was made for exactly the current username. For
     * example, a lookup for a@x followed by a submission as b@x, before a new result arrives,
     * sends null.
     */
    protected fun submitGciRegistration() {
        val emailInfo = when (pendingEmailPair?.first) {
            username -> pendingEmailPair?.second
            else -> null
        }
        gciRegistrationUseCase.register(
            username,
            password,
            gciCustomerType,
            companyName,
            marketingOptIn,
            referrer,
            pelvaZaInfo,
            emailInfo,
            appConfig.brand,
            preferencesManager.getFavouriteStoreId(),
            this
        )
    }

    /**
     * Hides the loading started in onViewAttached. The opt-in is offered as available only when
     * the account config is not locked.
     */
    override fun onChannelsReceived(pelvaZa: PelvaZaInfo) {
        view.hideLoading()

        val marketingOptInAvailable = !appConfig.isLocked

        view.showPelvaZa(marketingOptInAvailable, pelvaZa)
    }

    /**
     * prepareForLink always runs first. The extension then decides internal or external handling
     * from the config and the URL checker.
     */
    override fun onLinkClicked(url: String) {
        view.prepareForLink()

        if (url.shouldOpenExternally(appConfig, shouldOpenLinkExternally)) {
            view.openExternalLink(url)
        } else {
            view.openInternalLink(url)
        }
    }

    /**
     * Reached after the guest-conversion request started in onError(RegistrationErrorCode)
     * succeeds; it continues to email verification for the current username.
     */
    override fun onPelvaZaUpdated() {
        navigationHandler.navigate(Destination.EmailVerification(username))
    }

    /**
     * ATG success stores the customer data, tracks the share with true, then logs in with the same
     * credentials. Loading stays visible into the login.
     */
    override fun onSuccess(customerData: CustomerData) {
        this@RegistrationPresenter.customerData = customerData
        trackAccountRegistration.trackShare(true)
        submitLogin(username, password)
    }

    /**
     * GCI success does not log in. It saves credentials if enabled and navigates to email
     * verification, carrying the migrated flag from the response.
     */
    override fun onSuccess(gciRegistrationInfo: GciRegistrationInfo) {
        view.hideLoading()
        if (isAutocompleteEnabled) {
            view.saveAutocompleteCredentials()
        }
        view.showRegistrationComplete()
        trackAccountRegistration.trackShare()
        navigationHandler.navigate(
            Destination.EmailVerification(
                username,
                gciRegistrationInfo.shouldBeProcessedAsMigrated
            )
        )
    }

    /**
     * The failure callbacks from the various use-case interfaces all end the same way: loading is
     * hidden and a generic error is shown.
     */
    override fun onRequestFailed() {
        view.hideLoading()
        view.showGenericError()
    }

    override fun onUnexpectedError() {
        view.hideLoading()
        view.showGenericError()
    }

    override fun onFailure() {
        view.hideLoading()
        view.showGenericError()
    }

    override fun onError() {
        view.hideLoading()
        view.showGenericError()
    }

    /**
     * With complexity on, the parent's check decides. Otherwise the validator result is mapped to
     * a view error, and only PASSWORD_VALID returns true.
     */
    override fun validatePasswordAgainstEmail(username: String?, password: String?): Boolean {
        if (isPasswordComplexityEnabled()) {
            return super.validatePasswordAgainstEmail(username, password)
        }

        when (validatePasswordUseCase.validatePassword(username, password)) {
            PasswordValidationResult.PASSWORD_VALID -> return true
            PasswordValidationResult.PASSWORD_EMPTY -> view.showPasswordEmptyError()
            PasswordValidationResult.PASSWORD_INVALID -> view.showIncorrectPassword()
            PasswordValidationResult.PASSWORD_COMPLEXITY_UPDATED_INVALID -> view.onDisconnect()
            PasswordValidationResult.PASSWORD_EQUALS_TO_EMAIL -> view.showPasswordEqualsEmailError()
        }
        return false
    }

    /**
     * The company is checked first and && short-circuits. If the company is invalid, the parent's
     * username and password checks do not run, so their errors are not shown on that pass.
     */
    override fun areCredentialsValid(username: String?, password: String?): Boolean {
        if (isPasswordComplexityEnabled()) {
            return (validateGciCompany() && super.areCredentialsValid(username, password))
        }

        return (validateCompany() && super.areCredentialsValid(username, password))
    }

    /**
     * Each customer error maps to an email message. The deactivated and locked cases reuse the
     * activated-exists message.
     */
    override fun onEmailError(errorCode: CustomerError) {
        view.hideLoading()
        view.scrollToTopDelayed()
        when (errorCode) {
            CustomerError.EMAIL_REQUIRED ->
                view.showEmailEmptyError()

            CustomerError.EMAIL_INVALID ->
                view.showEmailInvalidError()

            CustomerError.ACTIVATED_CUSTOMER_ALREADY_EXISTS ->
                view.showActivatedCustomerExists()

            CustomerError.UNACTIVATED_CUSTOMER_ALREADY_EXISTS ->
                view.showUnactivatedCustomerExists()

            CustomerError.DEACTIVATED_CUSTOMER_ALREADY_EXISTS ->
                view.showActivatedCustomerExists()

            CustomerError.LOCKED_CUSTOMER_ALREADY_EXISTS ->
                view.showActivatedCustomerExists()
        }
    }

    /**
     * A result that arrives with no recorded lookup username is dropped.
     */
    override fun onEmailInfo(customerEmailInfo: CustomerEmailInfo) {
        // Pairs the info with the username the lookup was made for.
        val lookedUpUsername = emailLookupUsername ?: return
        pendingEmailPair = Pair(lookedUpUsername, customerEmailInfo)
    }

    /**
     * Deactivated or migrated accounts go to email verification instead of showing an error. For
     * an unsupported guest conversion, the marketing-update use case runs, and its success lands
     * in onPelvaZaUpdated.
     */
    override fun onError(errorCode: RegistrationErrorCode) {
        view.hideLoading()
        view.scrollToTopDelayed()
        when (errorCode) {
            RegistrationErrorCode.INCORRECT_PASSWORD ->
                view.showIncorrectPassword()

            RegistrationErrorCode.CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL ->
                view.showPasswordEqualsEmailError()

            RegistrationErrorCode.CUSTOMER_INVALID_EMAIL ->
                view.showEmailInvalidError()

            RegistrationErrorCode.CONFLICT ->
                view.showGenericError()

            RegistrationErrorCode.DEACTIVATED_ACCOUNT_ALREADY_EXISTS,
            RegistrationErrorCode.MIGRATED_CUSTOMER_ALREADY_EXISTS ->
                navigationHandler.navigate(Destination.EmailVerification(username))

            RegistrationErrorCode.GUEST_CUSTOMER_CONVERT_IS_NOT_SUPPORTED ->
                convertGuestToRegisteredUseCase.updatePelvaZa(
                    username,
                    password,
                    pelvaZaInfo,
                    this
                )

            else -> view.showGenericError()
        }
    }

    /**
     * Only CUSTOMER_ALREADY_EXISTS shows a message; other codes just hide loading.
     */
    override fun onError(errorCode: RegistrationError) {
        view.hideLoading()
        if (errorCode == RegistrationError.CUSTOMER_ALREADY_EXISTS) {
            view.showEmailAlreadyRegistered()
        }
    }

    override fun onGciError(errorCode: GciLoginErrorCode) {
    }

    override fun onAtgError(errorCode: AtgLoginErrorCode) {
    }

    /**
     * Signed in: credentials are saved and user data refreshed. Loading is not hidden here.
     */
    override fun onLoginSuccess(errorCode: Int) {
        if (isAutocompleteEnabled) {
            view.saveAutocompleteCredentials()
        }
        analyticsUserDataUseCase.refreshUserData()
    }

    override fun onNetworkError() {
        view.hideLoading()
        view.showGenericError()
    }

    /**
     * After the parent updates the session, a logged-out state with complexity on treats the email
     * as a typed username, which starts an email lookup.
     */
    override fun setLoggedIn(loggedIn: Boolean, email: String) {
        super.setLoggedIn(loggedIn, email)
        if (isPasswordComplexityEnabled() && !loggedIn) {
            onUsernameChanged(email)
        }
    }

    /**
     * Does nothing unless the autocomplete flag is on.
     */
    open fun showProgress(progress: Int) {
        if (isAutocompleteEnabled) {
            view.setProgress(progress)
        }
    }

    /**
     * Runs the parent's clearing first, then drops saved credentials when the autocomplete flag is
     * on.
     */
    override fun clearSession() {
        super.clearSession()
        if (isAutocompleteEnabled) {
            view.clearSavedCredentials()
        }
        showProgress(1)
    }

    /**
     * Loading stays visible until the channel request answers through onChannelsReceived,
     * onChannelsError, onEmpty or onError10.
     */
    override fun onViewAttached() {
        view.showLoading()
        getPelvaZaUseCase.requestChannels(this)
    }

    /**
     * Bottom navigation is hidden while the screen is started and shown again in onStop.
     */
    override fun onStart() {
        navigationHandler.navigate(Destination.BottomNavigationVisibility(false))
    }

    override fun onStop() {
        navigationHandler.navigate(Destination.BottomNavigationVisibility(true))
    }

    /**
     * A save-password offer follows only a successful attempt with autocomplete enabled.
     */
    override fun recordAttempt(success: Boolean, email: String, password: String) {
        super.recordAttempt(success, email, password)
        if (success && isAutocompleteEnabled) {
            view.offerSavePassword()
        }
    }

    /**
     * Without channels the screen cannot continue, so it navigates back.
     */
    override fun onChannelsError() {
        view.hidePelvaZa()

        navigationHandler.navigate(Destination.Back())
    }

    /**
     * An empty channel response is handled like an error and leaves the screen.
     */
    override fun onEmpty() {
        view.hidePelvaZa()

        navigationHandler.navigate(Destination.Back())
    }

    // PelvaZaRequest.Callback: the marketing channels could not be loaded.
    override fun onError10() = onChannelsError()

    /**
     * Cancels each of the six use cases this presenter starts, then hides loading.
     */
    override fun onCancel() {
        getPelvaZaUseCase.cancel()
        loginAndMergeBasketUseCase.cancel()
        atgRegistrationUseCase.cancel()
        gciRegistrationUseCase.cancel()
        convertGuestToRegisteredUseCase.cancel()
        checkCustomerExistenceUseCase.cancel()
        view.hideLoading()
    }

    override fun onShowTerms() {
        view.openDestinations(listOf(Destination.Login2()), false)
    }

    /**
     * Sends a screen-displayed event to TEALIUM; the same string serves as the event name and as
     * basicPageName.
     */
    override fun trackPageView() {
        dispatchAnalyticsEvent.track(
            AnalyticsEventSpecBuilder("D_DIY_Customer_Registration").apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                setType(AnalyticsEventType.SCREEN_DISPLAYED)
                addParamPairs(
                        Pair("basicPageName", "D_DIY_Customer_Registration"),
                        Pair("basicPageType", "Sign In and Register")
                )
            }.build()
        )
    }

    /**
     * The outcome comes back through the LoginUseCase2.Callback2 methods, such as onLoginSuccess.
     */
    protected fun submitLogin(username: String, password: String) {
        loginAndMergeBasketUseCase.login(username, password, this)
    }

    /**
     * Runs only with complexity on. For a valid email it cancels any earlier lookup before
     * recording the username and starting a new one. An invalid email leaves the old cache in
     * place, and the username check in submitGciRegistration keeps it from being sent.
     */
    open fun onUsernameChanged(username: String) {
        if (!isPasswordComplexityEnabled()) {
            return
        }
        this.username = username
        if (validateEmail(username)) {
            checkCustomerExistenceUseCase.cancel()
            emailLookupUsername = username
            checkCustomerExistenceUseCase.fetchEmailInfo(username, this)
        }
    }

    /**
     * Returns to the previous destination, handing back the exit values.
     */
    override fun onExitValues(exitValues: FragmentExitValues) {
        navigationHandler.navigate(Destination.Back(exitValues))
    }
}
