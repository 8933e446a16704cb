/*
 * Hosts the marketing-preferences screen and implements the view half of the contract. It toggles
 * the progress views, the content layout and the save button, and shows toasts or an error banner.
 * The channel panel's whole-list changes, link taps and save clicks are forwarded to the injected
 * presenter. Loading starts only after the layout and listeners are in place.
 */
package bbm.quanetix.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import bbm.quanetix.QuaneTixContract
import bbm.quanetix.R
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.marketing.widget.PelvaZaPanelView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_marketing_preferences.*

class QuaneTixActivity : BaseActivity(), QuaneTixContract.QuaneTixView, PelvaZaPanelView.ChangeListener {
    companion object {
        /**
         * Callers open the screen through this intent, which carries no extras.
         */
        fun newIntent(context: Context) = Intent(context, QuaneTixActivity::class.java)
    }

    @Inject
    lateinit var presenter: QuaneTixContract.QuaneTixPresenter

    override fun createPresenter(): QuaneTixContract.QuaneTixPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Synthetic view properties resolve against this layout, so it must be set before any
        // setup step touches them.
        setContentView(R.layout.activity_marketing_preferences)
        setupToolbar()
        setupChannelsPanel()
        setupSaveButton()
        // Called last so the panel's listeners are attached before any channel data reaches it.
        presenter.onCreate()
    }

    override fun showLoading() {
        quaneTixLoadingProgressView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        quaneTixLoadingProgressView.visibility = View.GONE
    }

    override fun showChannels(pelvaZaInfo: PelvaZaInfo) {
        quaneTixPelvaZaPanelView.pelvaZa = pelvaZaInfo
        quaneTixContentLayout.visibility = View.VISIBLE
    }

    override fun showNetworkError() {
        // Load errors use toasts rather than the banner because the presenter closes the screen
        // right after them. A toast stays visible after finish(), as does the one from
        // showUpdated.
        Toast.makeText(this, R.string.generic_network_error, Toast.LENGTH_LONG).show()
    }

    override fun showUnavailableError() {
        Toast.makeText(this, R.string.marketing_preferences_unavailable, Toast.LENGTH_LONG).show()
    }

    override fun enableSaveButton() {
        quaneTixSaveChangesButton.isEnabled = true
    }

    override fun disableSaveButton() {
        quaneTixSaveChangesButton.isEnabled = false
    }

    override fun showUpdating() {
        quaneTixUpdatingProgressView.visibility = View.VISIBLE
    }

    override fun hideUpdating() {
        quaneTixUpdatingProgressView.visibility = View.GONE
    }

    override fun showUpdated() {
        Toast.makeText(this, R.string.marketing_updated, Toast.LENGTH_LONG).show()
    }

    override fun showUpdateError() {
        // An update failure keeps the screen open, so the message goes in the banner while the
        // user can still retry.
        quaneTixErrorBannerView.showResource(R.string.marketing_not_updated)
    }

    override fun closeScreen() {
        finish()
    }

    override fun openExternalLink(url: String) {
        IntentUtils.openUrl(this, url)
    }

    override fun openInternalLink(url: String) {
        startActivity(activityIntentProvider.getNonProductPageIntent(this, url))
    }

    override fun onChannelsUpdated(pelvaZaInfo: PelvaZaInfo) {
        // Each whole-list change from the panel goes to the presenter. The presenter compares it
        // with the loaded opt-ins to toggle the save button.
        presenter.onChannelsChanged(pelvaZaInfo)
    }

    // The panel's other events: this screen acts only on the channels as a whole.
    override fun onChannelChanged(channel: MarketingChannel) = Unit

    override fun onPhoneNumberChanged(phoneNumber: String) = Unit

    override fun onMobileNumberChanged(mobileNumber: String) = Unit

    private fun setupToolbar() {
        // The toolbar is looked up by id rather than through a synthetic property.
        // supportActionBar is null-checked, so the back arrow and title are skipped if no action
        // bar is present.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.personal_details_marketing_preferences)
        }
    }

    private fun setupChannelsPanel() {
        // This is a bound reference to presenter.onLinkClicked, so presenter must already be
        // injected here. Reading the lateinit property before injection throws.
        quaneTixPelvaZaPanelView.onLinkClickedListener = presenter::onLinkClicked
        quaneTixPelvaZaPanelView.onChangeListener = this
    }

    private fun setupSaveButton() {
        quaneTixSaveChangesButton.setOnClickListener {
            // Saves whatever the panel currently holds. Before the channels have loaded, pelvaZa
            // is null and the click does nothing.
            quaneTixPelvaZaPanelView.pelvaZa?.let {
                presenter.saveChannels(it)
            }
        }
    }
}
