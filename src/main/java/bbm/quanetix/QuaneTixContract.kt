/*
 * Defines the two halves of a marketing-channel preferences screen. The view reports creation,
 * channel edits, save clicks and link taps to the presenter. The presenter answers through the
 * view's loading, error, save-button and update methods.
 */
package bbm.quanetix

import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo

interface QuaneTixContract {
    interface QuaneTixView : BaseContract.View2 {
        fun showLoading()
        fun hideLoading()
        fun openExternalLink(url: String)
        fun openInternalLink(url: String)
        fun showChannels(pelvaZaInfo: PelvaZaInfo)
        fun showNetworkError()
        fun showUnavailableError()
        fun enableSaveButton()
        fun disableSaveButton()
        fun showUpdating()
        fun hideUpdating()
        fun showUpdated()
        fun showUpdateError()
        /**
         * Overrides the base view's member. The activity implements it by finishing itself.
         */
        override fun closeScreen()
    }

    interface QuaneTixPresenter : BaseContract.Presenter {
        fun onCreate()
        fun onChannelsChanged(pelvaZaInfo: PelvaZaInfo)
        fun saveChannels(pelvaZaInfo: PelvaZaInfo)
        fun onLinkClicked(url: String)
    }
}
