package marketingcontract

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo

/**
 * What the marketing preferences presenter (quanetix.QuaneTixPresenter) asks of its screen
 * (bbm.quanetix.view.QuaneTixFragment), under the names the screen declares.
 */
interface QuaneTixView {
    fun showLoading()
    fun hideLoading()

    /** Draws the channels; [isQuaneTixToggleView] switches the panel to its toggle rows. */
    fun showChannels(pelvaZaInfo: PelvaZaInfo, isQuaneTixToggleView: Boolean)

    fun enableSubmit()
    fun disableSubmit()

    fun openLinkExternally(url: String)
    fun openLinkInApp(url: String)

    /** Leaves the screen handing the customer's data back to the caller. */
    fun returnCustomerData(customerData: CustomerData)

    /** The phone number's error: cleared, number required (too short), number invalid. */
    fun collapsePanel()
    fun hidePanelContent()
    fun clearPanel()

    /** The mobile (SMS) number's error: cleared, number required (too short), number invalid. */
    fun clearSelections()
    fun resetPanel()
    fun expandPanel()

    fun showPreferenceUpdated(isQuaneTixToggleView: Boolean)
    fun showLoadError()
    fun showSaveError()
    fun showNetworkError()
    fun showSubmitSuccess()
}
