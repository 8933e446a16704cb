/*
 * Handles the registration form. onMarketingChannelSelected copies the input into inherited
 * fields, validates the club card number and credentials, shows loading, then calls
 * submitGciRegistration or submitAtgRegistration depending on isPasswordComplexityEnabled. The ATG
 * path passes those fields to channelRegistrationUseCase with the presenter as callback. On
 * success, customerData is stored and the basket is merged through mergeBasketUseCase; only after
 * onQuantityChanged reports back does it call onLoginSuccess and show success. On failure, loading
 * is hidden and each RegistrationErrorCode leads to a view message, a navigation or onError.
 */
package app.injection.presenter

import app.config2.AccountSettings
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.registration.RegistrationPresenter as RegistrationPresenter3
import app.storage.PreferencesManager
import app.tracking.ShareAnalyticsReporter
import app.urlfilter.ExternalUrlChecker
import app.validation2.CompanyNameValidator
import analytics.tracking.EventListener
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.RegistrationClubCardResolution
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.usecase.basket.BasketQuantityUseCase
import com.velnerix.bbm.app.domain.usecase.basket.BasketQuantityUseCase.BasketQuantityCallback
import com.velnerix.bbm.app.domain.usecase.customer.CustomerEmailUseCase
import com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator
import com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistration
import com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistration
import com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistration.ChannelRegistrationCallback
import com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistration
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.net.model.registration.RegistrationError
import com.velnerix.bbm.app.net.model.registration.RegistrationErrorCode
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.CheckDigitValidator
import marketing2.MarketingChannelView
import marketing2.NavigationView

class RegistrationPresenter constructor(
    private val view: NavigationView,
    getPelvaZaUseCase: PelvaZaRequest,
    atgRegistrationUseCase: AtgRegistration,
    private val gciRegistrationUseCase: GciRegistration,
    loginAndMergeBasketUseCase: LoginUseCase2,
    checkCustomerExistenceUseCase: CustomerEmailUseCase,
    analyticsAccountRegistrationUseCase: ShareAnalyticsReporter,
    validatePasswordUseCase: PasswordValidator,
    companyValidator: CompanyNameValidator,
    private val clubCardValidator: CheckDigitValidator,
    private val channelRegistrationUseCase: ChannelRegistration,
    private val mergeBasketUseCase: BasketQuantityUseCase,
    convertGuestToRegisteredUseCase: EmailVerificationMarketingUseCase,
    shouldOpenLinkExternallyUseCase: ExternalUrlChecker,
    appConfig: AccountSettings,
    private val navigationHandler: FragmentNavigationHandler,
    analyticsUserDataUseCase: UpdateUserData,
    preferencesManager: PreferencesManager,
    featureFlagsRepository: FeatureFlagRepository,
    dispatchAnalyticsEvent: EventListener
) : RegistrationPresenter3(
    view,
    getPelvaZaUseCase,
    atgRegistrationUseCase,
    gciRegistrationUseCase,
    loginAndMergeBasketUseCase,
    checkCustomerExistenceUseCase,
    convertGuestToRegisteredUseCase,
    shouldOpenLinkExternallyUseCase,
    analyticsAccountRegistrationUseCase,
    analyticsUserDataUseCase,
    validatePasswordUseCase,
    companyValidator,
    appConfig,
    navigationHandler,
    preferencesManager,
    featureFlagsRepository,
    dispatchAnalyticsEvent
), MarketingChannelView, ChannelRegistrationCallback, BasketQuantityCallback {

    // Maps a failed registration code to a reaction. A guest that cannot be converted goes to
    // email verification with the current username, and deactivated or migrated accounts go to
    // onError. The membership and club card codes only call view.hideProgress. CONFLICT and every
    // unlisted code show the generic error.
    private fun showRegistrationError(
        view: NavigationView,
        errorCode: RegistrationErrorCode
    ) {
        when (errorCode) {
            RegistrationErrorCode.INCORRECT_PASSWORD -> view.showIncorrectPassword()
            RegistrationErrorCode.CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL -> view.showPasswordEqualsEmailError()
            RegistrationErrorCode.CUSTOMER_INVALID_EMAIL -> view.showEmailInvalidError()
            RegistrationErrorCode.CONFLICT -> view.showGenericError()
            RegistrationErrorCode.GUEST_CUSTOMER_CONVERT_IS_NOT_SUPPORTED -> navigationHandler.navigate(
                Destination.EmailVerification(
                    username
                )
            )

            RegistrationErrorCode.DEACTIVATED_ACCOUNT_ALREADY_EXISTS,
            RegistrationErrorCode.MIGRATED_CUSTOMER_ALREADY_EXISTS -> onError(errorCode)

            RegistrationErrorCode.INVALID_CUSTOMER_MEMBERSHIP_NUMBER_LENGTH,
            RegistrationErrorCode.INCORRECT_CUSTOMER_MEMBERSHIP_NUMBER,
            RegistrationErrorCode.INVALID_CUSTOMER_MEMBERSHIP_NUMBER,
            RegistrationErrorCode.MEMBERSHIP_NUMBER_IS_ALREADY_USED,
            RegistrationErrorCode.CUSTOMER_CLUB_CARD_SUB_MARKET_UNSUPPORTED,
            RegistrationErrorCode.CUSTOMER_CLUB_CARD_SIGNUP_DATE_INVALID,
            RegistrationErrorCode.INVALID_MEMBERSHIP_NUMBER_LENGTH,
            RegistrationErrorCode.INVALID_MEMBERSHIP_NUMBER_PREFIX,
            RegistrationErrorCode.INVALID_MEMBERSHIP_NUMBER_LUHN,
            RegistrationErrorCode.INVALID_MEMBERSHIP_NUMBER,
            RegistrationErrorCode.LOYALTY_CARD_IS_NOT_SUPPORTED -> view.hideProgress()

            else -> view.showGenericError()
        }
    }

    // Called from onQuantityChanged, so it runs after the basket merge has reported back and hides
    // the loading shown in onMarketingChannelSelected.
    private fun completeRegistration() {
        view.hideLoading()
        // GENERATE_NEW_CLUB_CARD when the opt-in is set, NONE otherwise. customerData must already
        // be stored, as onRegistered does.
        view.onRegistrationSuccess(
            customerData,
            if (marketingOptIn) RegistrationClubCardResolution.GENERATE_NEW_CLUB_CARD
            else RegistrationClubCardResolution.NONE
        )
    }

    // Passes the presenter as BasketQuantityCallback, so the result arrives in onQuantityChanged.
    private fun mergeBasket() {
        mergeBasketUseCase.changeQuantity(this)
    }

    // Only a present club card number is checked, and only when the opt-in is set.
    private fun isClubCardValid(): Boolean {
        // With no club card number there is nothing to check, so the check passes; for example,
        // referrer null with the opt-in set returns true.
        val clubCardNumber = referrer ?: return true
        if (!marketingOptIn) return true

        // WRONG_LENGTH shows the validator's expected length and WRONG_PREFIX calls
        // view.showProgress, and both fall through to false. Any other result clears the form and
        // returns true.
        when (clubCardValidator.validate(clubCardNumber)) {
            CheckDigitValidator.ValidationResult.WRONG_LENGTH -> view.showMessage(
                clubCardValidator.length
            )

            CheckDigitValidator.ValidationResult.WRONG_PREFIX -> view.showProgress()
            else -> {
                view.clearForm()
                return true
            }
        }

        return false
    }

    override fun areCredentialsValid(username: String?, password: String?): Boolean {
        // The club card check runs first and && short-circuits, so the base credential check is
        // skipped when the card fails.
        return isClubCardValid() && super.areCredentialsValid(username, password)
    }

    override fun onMarketingChannelSelected(
        username: String,
        password: String,
        clubcardNumber: String?,
        iSubscribeToEmails: Boolean,
        channelsInfo: PelvaZaInfo?
    ) {
        // Fields are set before validation because isClubCardValid reads referrer and
        // marketingOptIn from them, not from the arguments.
        this.username = username
        this.password = password
        referrer = clubcardNumber
        marketingOptIn = iSubscribeToEmails
        pelvaZaInfo = channelsInfo

        attachInputWatchers()

        // On invalid input the form is scrolled to the top, and nothing is submitted or shown as
        // loading.
        if (!areCredentialsValid(username, password)) {
            view.scrollToTopDelayed()
            return
        }

        // This loading is hidden again in completeRegistration, onAccountCreated or
        // onRegistrationFailed.
        view.showLoading()

        // When isPasswordComplexityEnabled is true, submitGciRegistration runs; when false, the
        // channel-based submitAtgRegistration below runs.
        if (isPasswordComplexityEnabled()) {
            submitGciRegistration()
        } else {
            submitAtgRegistration()
        }
    }

    // As the basket merge callback, it gives the merge status code to onLoginSuccess first, then
    // shows the success screen with the stored customerData.
    override fun onQuantityChanged(statusCode: Int) {
        super.onLoginSuccess(statusCode)
        completeRegistration()
    }

    // Sends the fields set in onMarketingChannelSelected and passes the presenter itself as the
    // ChannelRegistrationCallback, so the results come back to this presenter.
    override fun submitAtgRegistration() {
        channelRegistrationUseCase.register(
            username,
            password,
            marketingOptIn,
            referrer,
            pelvaZaInfo,
            this
        )
    }

    // Hides loading and opens a Login2 destination instead of going through the registration
    // success path.
    override fun onAccountCreated() {
        view.hideLoading()
        view.openDestinations(
            listOf(Destination.Login2()),
            true,
        )
    }

    // customerData must be stored before mergeBasket, because completeRegistration, reached after
    // the merge, passes it to the view.
    override fun onRegistered(customerData: CustomerData) {
        this.customerData = customerData
        mergeBasket()
    }

    // Loading is hidden before showRegistrationError picks the view reaction for the code.
    override fun onRegistrationFailed(errorCode: RegistrationErrorCode) {
        view.hideLoading()
        showRegistrationError(view, errorCode)
    }

    // The base handling always runs first; an invalid loyalty card number also navigates back.
    override fun onError(errorCode: RegistrationError) {
        super.onError(errorCode)
        if (errorCode == RegistrationError.LOYALTY_CARD_NUMBER_INVALID) view.navigateBack2()
    }
}
