package marketingcontract

import app.navigation3.FragmentExitValues
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo

/**
 * What the marketing preferences screen tells its presenter (quanetix.QuaneTixPresenter), under
 * the names the presenter declares.
 */
interface QuaneTixUserActions {
    /** The view is ready: loads channels and customer data (only the latter when channels are held). */
    fun onCreate()
    fun onDestroyView()
    fun trackScreenView()
    fun onLinkClicked(url: String)

    /** Back: hands the loaded customer data back to the caller. */
    fun onEditPersonalDetails()

    /** The customer's details were changed elsewhere. */
    fun onRetryClicked()
    fun onSaveClicked(pelvaZaInfo: PelvaZaInfo)
    fun navigateOnExit(exitValues: FragmentExitValues)
    fun onPhoneNumberChanged(phoneNumber: String)
    fun onMobileNumberChanged(mobileNumber: String)
    fun updateSaveButtonState(channelsInfo: PelvaZaInfo)
    fun trackChannelOptIn(channel: MarketingChannel)
}
