/*
 * Runs a marketing preferences screen: it loads the marketing channels and the customer record,
 * merges them, validates contact numbers, gates the save button, saves changes and reports results
 * and analytics to the view. Fetch and save results come back through the use-case callbacks this
 * class implements, and they update three pieces of shared state. These are the customer record,
 * the latest channel info, and a per-channel opt-in baseline that later edits are compared
 * against. The channel info survives onCreate, so a later onCreate only refetches the customer.
 */
package quanetix

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.model.marketingChannel.PhoneMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PostMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaSave
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isNull
import com.velnerix.bbm.extension.shouldOpenExternally
import app.config2.AccountSettings
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import bbm.analytics.marketing.MarketingAnalytics
import marketingcontract.QuaneTixUserActions
import marketingcontract.QuaneTixView
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import analytics.tracking.EventListener
import app.urlfilter.ExternalUrlChecker
import app.validation2.ContactNumberValidator
import app.validation2.ContactNumberValidator.ContactNumberError

class QuaneTixPresenter(
    private val view: QuaneTixView,
    private val getMarketingUseCase: PelvaZaUseCase,
    private val updateMarketingUseCase: PelvaZaSave,
    private val getCustomerDataUseCase: AccountFetchUseCase,
    private val shouldOpenLinkUseCase: ExternalUrlChecker,
    private val appConfig: AccountSettings,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val contactNumberValidator: ContactNumberValidator,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val dispatchAnalyticsEvent: EventListener
) : QuaneTixUserActions, PelvaZaUseCase.Callback, PelvaZaSave.Callback, AccountFetchUseCase.CustomerDataListener {

    /**
     * Stays null until onCustomerLoaded, and while it is null the personal-details link and
     * onEditPersonalDetails do nothing.
     */
    private var customerData: CustomerData? = null
    private var channelsInfo: PelvaZaInfo? = null
    // Opt-in state as last loaded or saved, keyed by channel id
    private val optInByChannelId = mutableMapOf<String, Boolean>()

    /**
     * Records each channel's opt-in as the baseline for hasChangedChannels and the validators. The
     * map is never cleared, so ids missing from the new info keep their earlier values.
     */
    private fun applyChannelsInfo(channelsInfo: PelvaZaInfo) {
        this.channelsInfo = channelsInfo
        channelsInfo.channels.forEach {
            optInByChannelId[it.id] = it.optIn
        }
    }

    /**
     * Only the first channel of each subtype is found or mutated, and the result is null when the
     * list has none.
     */
    private fun findPhoneChannel(pelvaZaInfo: PelvaZaInfo): PhoneMarketingChannel? {
        return pelvaZaInfo.channels.filterIsInstance<PhoneMarketingChannel>().firstOrNull()
    }
    private fun findPostChannel(pelvaZaInfo: PelvaZaInfo): PostMarketingChannel? {
        return pelvaZaInfo.channels.filterIsInstance<PostMarketingChannel>().firstOrNull()
    }
    private fun findSmsChannel(pelvaZaInfo: PelvaZaInfo): SmsMarketingChannel? {
        return pelvaZaInfo.channels.filterIsInstance<SmsMarketingChannel>().firstOrNull()
    }

    /**
     * Writes the has-number and has-address flags straight onto the held channel objects. If
     * channels have not arrived yet, only the record is stored, and onChannelsLoaded calls back
     * here once they do.
     */
    private fun updateCustomerData(customerData: CustomerData) {
        this.customerData = customerData
        channelsInfo?.also { channelsInfo ->
            findPhoneChannel(channelsInfo)?.hasPhoneNumber = customerData.phoneNumber.isNotNull()
            findSmsChannel(channelsInfo)?.hasMobileNumber = customerData.mobileNumber.isNotNull()
            findPostChannel(channelsInfo)?.hasAddress = customerData.addressLine1.isNotNull()
            showPelvaZa(channelsInfo)
            updateSaveButtonState(channelsInfo)
        }
    }

    /**
     * The feature flag is read again on each render rather than cached.
     */
    private fun showPelvaZa(pelvaZaInfo: PelvaZaInfo) {
        view.hideLoading()
        val isToggleEnabled = featureFlagsRepository.isEnabled(FeatureFlag.QuaneTixToggleView)
        view.showChannels(pelvaZaInfo, isToggleEnabled)
    }

    /**
     * Shared by both save-failure callbacks, it re-enables submit so the user can try the save
     * again.
     */
    private fun resetView() {
        view.hideLoading()
        view.showSaveError()
        view.enableSubmit()
    }

    /**
     * A channel id missing from the baseline gives null, which never equals a Boolean, so that
     * channel counts as changed. For example, with baseline {sms=false}, toggling sms on returns
     * true.
     */
    private fun hasChangedChannels(pelvaZaInfo: PelvaZaInfo): Boolean {
        val hasChangedOptIn =
            pelvaZaInfo.channels.any { it.optIn != optInByChannelId[it.id] }
        val hasInvalidSmsMobileNumber =
            with(findSmsChannel(pelvaZaInfo)) {
                this != null &&
                        !hasMobileNumber &&
                        !inputMobileNumber.isNull()
            }
        val hasInvalidPhoneNumber =
            with(findPhoneChannel(pelvaZaInfo)) {
                this != null &&
                        !hasPhoneNumber &&
                        !inputPhoneNumber.isNull()
            }
        return hasChangedOptIn || hasInvalidSmsMobileNumber || hasInvalidPhoneNumber
    }

    /**
     * The channel passes without any check when the flag is off, when there is no SMS channel,
     * when it is not opted in, or when the customer already has a mobile number. Otherwise the
     * input is validated only if it is non-empty, the opt-in differs from the baseline, or
     * hasOptInChanged is set. A null validator result means the number is valid.
     */
    private fun isSmsValid(pelvaZaInfo: PelvaZaInfo): Boolean {
        return if (!featureFlagsRepository.isEnabled(FeatureFlag.QuaneTixToggleView)) true else {
            val smsChannel = findSmsChannel(pelvaZaInfo)
            if (smsChannel == null || !smsChannel.optIn || smsChannel.hasMobileNumber) true else {
                // Example: opted in with baseline true, an empty input and hasOptInChanged false
                // skips validation and returns true.
                if (!smsChannel.inputMobileNumber.isNullOrEmpty() || optInByChannelId[smsChannel.id] != smsChannel.optIn || smsChannel.hasOptInChanged) {
                    val validationError =
                        contactNumberValidator.validateContactNumber(smsChannel.inputMobileNumber)
                    validationError.isNull()
                } else true
            }
        }
    }

    /**
     * Follows the same rules as isSmsValid, applied to the phone channel and its stored or entered
     * phone number.
     */
    private fun isPhoneValid(pelvaZaInfo: PelvaZaInfo): Boolean {
        return if (!featureFlagsRepository.isEnabled(FeatureFlag.QuaneTixToggleView)) true else {
            val phoneChannel = findPhoneChannel(pelvaZaInfo)
            if (phoneChannel == null || !phoneChannel.optIn || phoneChannel.hasPhoneNumber) true else {
                if (!phoneChannel.inputPhoneNumber.isNullOrEmpty() || optInByChannelId[phoneChannel.id] != phoneChannel.optIn || phoneChannel.hasOptInChanged) {
                    val validationError =
                        contactNumberValidator.validateContactNumber(phoneChannel.inputPhoneNumber)
                    validationError.isNull()
                } else true
            }
        }
    }

    /**
     * Refetches only the customer and shows no loading indicator. The redraw comes from
     * updateCustomerData using the retained channels.
     */
    private fun loadCustomerData() {
        getCustomerDataUseCase.fetchCustomer(this)
    }

    /**
     * The two fetches run side by side and their callbacks can arrive in either order. The channel
     * flags are filled in once both have arrived, whichever comes last.
     */
    private fun loadInitialData() {
        // The loading indicator is hidden by showPelvaZa, onNetworkError or onError.
        view.showLoading()
        getMarketingUseCase.fetchChannels(this)
        getCustomerDataUseCase.fetchCustomer(this)
    }

    override fun onNetworkError() {
        view.hideLoading()
        view.showNetworkError()
    }

    /**
     * When the customer arrived first, updateCustomerData fills the flags, redraws and recomputes
     * the save button. Otherwise the channels are shown as they are until onCustomerLoaded.
     */
    override fun onChannelsLoaded(pelvaZa: PelvaZaInfo) {
        applyChannelsInfo(pelvaZa)
        customerData?.let { updateCustomerData(it) } ?: showPelvaZa(pelvaZa)
    }

    override fun onLinkClicked(url: String) {
        // Personal details links are handled in-app using the loaded customer data
        if (url.shouldOpenExternally(appConfig, shouldOpenLinkUseCase)) {
            view.openLinkExternally(url)
        } else {
            if (url.startsWith(PERSONAL_ACCOUNT_URL)) {
                // Does nothing if the customer record has not loaded.
                customerData?.let {
                    fragmentNavigationHandler.navigate(Destination.ShippingDestination.WithCustomerData(it))
                }
            } else {
                view.openLinkInApp(url)
            }
        }
    }

    override fun trackScreenView() {
        // The builder is used as the with-receiver, and the built event is the block's result.
        val event = with(AnalyticsEventSpecBuilder("D_DIY_My_Account_Marketing_Preferences")) {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            addParamPairs(
                "basicPageName" to "D_DIY_My_Account_Marketing_Preferences",
                "basicPageType" to "My Account"
            )
            build()
        }
        dispatchAnalyticsEvent.track(event)
    }

    override fun onEditPersonalDetails() {
        customerData?.let {
            view.returnCustomerData(it)
        }
    }

    /**
     * Submit stays disabled while the save runs, and resetView re-enables it if the save fails.
     */
    override fun onSaveClicked(pelvaZaInfo: PelvaZaInfo) {
        view.showLoading()
        view.disableSubmit()
        updateMarketingUseCase.saveChannels(pelvaZaInfo, this)
    }

    override fun navigateOnExit(exitValues: FragmentExitValues) {
        fragmentNavigationHandler.navigate(Destination.Back(exitValues))
    }

    override fun onRetryClicked() {
        // Reloads both channels and customer even if channels were already held.
        view.showSubmitSuccess()
        loadInitialData()
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        // The view action is chosen from the validator's result, which is null for a valid number
        // or one of two error kinds.
        when (contactNumberValidator.validateContactNumber(phoneNumber)) {
            null -> view.collapsePanel()
            ContactNumberError.CONTACT_NUMBER_TOO_SHORT -> view.hidePanelContent()
            ContactNumberError.CONTACT_NUMBER_INVALID -> view.clearPanel()
        }
    }

    override fun updateSaveButtonState(channelsInfo: PelvaZaInfo) {
        // All three must hold. An opt-in change with an invalid entered number keeps the button
        // disabled.
        if (hasChangedChannels(channelsInfo) && isPhoneValid(channelsInfo) && isSmsValid(channelsInfo)) {
            view.enableSubmit()
        } else {
            view.disableSubmit()
        }
    }

    override fun trackChannelOptIn(channel: MarketingChannel) {
        val event = MarketingAnalytics.buildChannelEvent(channel)
        // No event is tracked for channels the analytics builder returns null for.
        if (event != null) {
            dispatchAnalyticsEvent.track(event)
        }
    }

    override fun onMobileNumberChanged(mobileNumber: String) {
        when (contactNumberValidator.validateContactNumber(mobileNumber)) {
            null -> view.clearSelections()
            ContactNumberError.CONTACT_NUMBER_TOO_SHORT -> view.resetPanel()
            ContactNumberError.CONTACT_NUMBER_INVALID -> view.expandPanel()
        }
    }

    override fun onChannelsSaved(pelvaZaInfo: PelvaZaInfo) {
        // The saved state becomes the new baseline, so hasChangedChannels turns false until the
        // next edit.
        applyChannelsInfo(pelvaZaInfo)
        showPelvaZa(pelvaZaInfo)
        view.showPreferenceUpdated(featureFlagsRepository.isEnabled(FeatureFlag.QuaneTixToggleView))
        dispatchAnalyticsEvent.track(MarketingAnalytics.buildPreferencesEvent(pelvaZaInfo.channels))
    }

    override fun onSaveError() {
        resetView()
    }

    override fun onSaveNetworkError() {
        resetView()
    }

    override fun onCreate() {
        // channelsInfo is non-null only if channels loaded before, so a repeat onCreate refreshes
        // just the customer.
        if (channelsInfo != null) {
            loadCustomerData()
        } else {
            loadInitialData()
        }
    }

    override fun onDestroyView() {
        // Cancels all three use cases so their callbacks do not reach a view that is gone.
        getMarketingUseCase.cancel()
        updateMarketingUseCase.cancel()
        getCustomerDataUseCase.cancel()
    }

    override fun onCustomerLoaded(customerData: CustomerData) {
        updateCustomerData(customerData)
    }

    /**
     * This is the customer-fetch failure, and it shows a load error, unlike the network error
     * shown when the channel fetch fails.
     */
    override fun onError() {
        view.hideLoading()
        view.showLoadError()
    }

    companion object {
        /**
         * It is matched with startsWith, so any URL beginning with this path counts, while one
         * that begins with a scheme and host never does.
         */
        private const val PERSONAL_ACCOUNT_URL = "/customer/my_account/personal_details"
    }

}
