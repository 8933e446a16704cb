/*
 * Drives the marketing-preferences screen. It loads the channels, records each one's opt-in and
 * shows them. Later edits are compared with those recorded values to enable or disable saving. A
 * save runs through the save use case. Its callbacks close the screen on success or re-enable
 * saving on failure, and either load failure closes the screen.
 */
package bbm.quanetix.presenter

import app.urlfilter.ExternalUrlChecker
import bbm.quanetix.QuaneTixContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaUseCase as ChannelsPresenter
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaSave as ChannelsSubmitter
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.extension.shouldOpenExternally

class QuaneTixPresenterImpl(
    private val view: QuaneTixContract.QuaneTixView,
    private val getCustomerConsentedPelvaZaUseCase: ChannelsPresenter,
    private val updateCustomerPelvaZaUseCase: ChannelsSubmitter,
    private val shouldOpenLinkExternallyUseCase: ExternalUrlChecker
) : BasePresenter(view), QuaneTixContract.QuaneTixPresenter, ChannelsPresenter.Callback, ChannelsSubmitter.Callback {
    /**
     * Baseline opt-in per channel id. It is filled only from the loaded channels and is not
     * updated after a save. A repeated id keeps the last value.
     */
    private val optInByChannel: MutableMap<String, Boolean> = mutableMapOf()

    override fun onCreate() {
        view.showLoading()
        getCustomerConsentedPelvaZaUseCase.fetchChannels(this)
    }

    override fun onDestroy() {
        getCustomerConsentedPelvaZaUseCase.cancel()
        updateCustomerPelvaZaUseCase.cancel()
    }

    override fun onChannelsChanged(pelvaZaInfo: PelvaZaInfo) {
        // isUnchanged is true when something differs, so the button is enabled only after a real
        // edit. Example: loaded {email=true}, edited {email=false} gives false != true, so saving
        // is enabled. Reverting to true disables it again.
        if (isUnchanged(pelvaZaInfo.channels)) {
            view.enableSaveButton()
        } else {
            view.disableSaveButton()
        }
    }

    override fun saveChannels(pelvaZaInfo: PelvaZaInfo) {
        view.showUpdating()
        // Disabled while the request runs to block a second submission. Only the failure path
        // turns it back on, since success closes the screen.
        view.disableSaveButton()
        // The use case maps the channels to their submissions itself.
        updateCustomerPelvaZaUseCase.saveChannels(pelvaZaInfo, this)
    }

    /** SUBMIT CHANGES CALLBACK **/
    override fun onChannelsSaved(channelsInfo: PelvaZaInfo) {
        view.hideUpdating()
        view.showUpdated()
        view.closeScreen()
    }

    override fun onSaveNetworkError() {
        onUpdateFailed()
    }

    override fun onSaveError() {
        onUpdateFailed()
    }

    private fun onUpdateFailed() {
        view.hideUpdating()
        view.showUpdateError()
        // Re-enabled so the user can retry the save.
        view.enableSaveButton()
    }
    /** END **/

    /** GET CHANNELS CALLBACK **/
    override fun onChannelsLoaded(pelvaZa: PelvaZaInfo) {
        // The baseline is recorded before the view receives the channels, so it exists before any
        // edit event can reach onChannelsChanged.
        pelvaZa.channels.forEach { optInByChannel[it.id] = it.optIn }
        view.hideLoading()
        view.showChannels(pelvaZa)
    }

    override fun onNetworkError() {
        view.hideLoading()
        view.showNetworkError()
        // Without loaded channels there is nothing to edit, so both load failures end the screen
        // after showing their message.
        view.closeScreen()
    }

    override fun onError() {
        view.hideLoading()
        view.showUnavailableError()
        view.closeScreen()
    }
    /** END **/

    override fun onLinkClicked(url: String) {
        if (url.shouldOpenExternally(appConfig, shouldOpenLinkExternallyUseCase)) {
            view.openExternalLink(url)
        } else {
            view.openInternalLink(url)
        }
    }

    // True when any channel's opt-in differs from the value it was loaded with
    private fun isUnchanged(channels: List<MarketingChannel>) = channels.any {
        // A channel whose id was never loaded has no baseline. The lookup yields null, which never
        // equals a Boolean, so that channel counts as changed.
        it.optIn != optInByChannel[it.id]
    }
}
