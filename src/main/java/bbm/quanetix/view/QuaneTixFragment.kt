/*
 * Shows a panel of marketing channel choices, hands each user edit to the injected presenter, and
 * lets the presenter drive the screen through the QuaneTixView callbacks. onViewCreated wires the
 * panel listeners and the submit button, then calls presenter.onCreate. The presenter answers with
 * loading, channel, error and success calls. Every view access goes through the nullable binding,
 * so a presenter call that arrives while no view is bound changes nothing. Results leave the
 * screen through presenter.navigateOnExit rather than being set on the activity here.
 */
package bbm.quanetix.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.TextNotifier
import bbm.browse.view.ToolbarMode
import bbm.quanetix.R
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.extension.setVisibleIf
import com.velnerix.bbm.marketing.widget.PelvaZaPanelView
import contract.QuaneTixLayout
import marketingcontract.QuaneTixUserActions as QuaneTixPresenter
import marketingcontract.QuaneTixView
import bbm.marketing.binding.PelvaZaPanelBinding as FragmentQuaneTixBinding
import javax.inject.Inject
import app.navigation3.FragmentExitValues

class QuaneTixFragment : StatefulFragment(), QuaneTixView, PelvaZaPanelView.ChangeListener {

    @Inject
    lateinit var presenter: QuaneTixPresenter

    /**
     * Nullable: each use below goes through a safe call, so work is skipped when the view is not
     * bound.
     */
    val binding: FragmentQuaneTixBinding? by viewBinding(FragmentQuaneTixBinding::bind)

    override val layoutResId: Int = QuaneTixLayout.fragmentQuaneTix

    @Inject
    lateinit var mainToolbarSet: MainToolbarSet

    @Inject
    lateinit var successDispatcher: TextNotifier

    @Inject
    lateinit var errorDispatcher: ErrorView

    override fun getToolbar(): MainToolbarSet = mainToolbarSet

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE

    /**
     * Lazy, so getString runs on the first getTitle call and not while the fragment is being
     * constructed.
     */
    private val screenTitle: String by lazy { getString(R.string.marketing_preferences_title) }

    companion object {
        fun newInstance(): QuaneTixFragment = QuaneTixFragment()
    }

    override fun getTitle(): String = screenTitle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the button are wired before presenter.onCreate, so they are in place
        // before the presenter starts pushing state into the view.
        setupPanelListeners()
        setupSubmitButton()
        presenter.onCreate()
    }

    private fun setupPanelListeners() {
        // A bound method reference, so link clicks reach the presenter directly and never pass
        // through this fragment.
        binding?.channelsPanel?.onLinkClickedListener = presenter::onLinkClicked
        binding?.channelsPanel?.onChangeListener = this
    }

    private fun setupSubmitButton() {
        // The function reference fits OnClickListener because submitPelvaZa takes the clicked View
        // as its only parameter.
        binding?.actionButton?.setOnClickListener(::submitPelvaZa)
    }

    private fun submitPelvaZa(view: View) {
        KeyboardUtils.hideKeyboard(requireActivity())
        // When the panel holds no pelvaZa, the keyboard is still hidden but nothing is sent to the
        // presenter.
        binding?.channelsPanel?.pelvaZa?.let { presenter.onSaveClicked(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The retry runs only when all three checks pass. A null intent, or a missing extra, falls
        // back to false and causes no reload.
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("INTENT_EXTRA_CUSTOMER_DATA_UPDATED", false) == true) {
                    presenter.onRetryClicked()
                }
            }
        }
    }

    override fun onMobileNumberChanged(mobileNumber: String) {
        presenter.onMobileNumberChanged(mobileNumber)
    }

    override fun onChannelChanged(channel: MarketingChannel) {
        // Channel toggles are only tracked here. Save-button state comes from onChannelsUpdated,
        // which the presenter answers with enableSubmit or disableSubmit.
        presenter.trackChannelOptIn(channel)
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        presenter.onPhoneNumberChanged(phoneNumber)
    }

    override fun onChannelsUpdated(channelsInfo: PelvaZaInfo) {
        presenter.updateSaveButtonState(channelsInfo)
    }

    /**
     * Each of these six commands calls exactly one panel item method, and each is a no-op when no
     * view is bound.
     */
    override fun expandPanel() {
        binding?.channelsPanel?.updateSmsItem()
    }

    override fun collapsePanel() {
        binding?.channelsPanel?.invalidatePhoneItem()
    }

    override fun clearSelections() {
        binding?.channelsPanel?.invalidateSmsItem()
    }

    override fun resetPanel() {
        binding?.channelsPanel?.refreshSmsItem()
    }

    override fun clearPanel() {
        binding?.channelsPanel?.updatePhoneItem()
    }

    override fun hidePanelContent() {
        binding?.channelsPanel?.refreshPhoneItem()
    }

    override fun enableSubmit() {
        binding?.actionButton?.isEnabled = true
    }

    override fun disableSubmit() {
        binding?.actionButton?.isEnabled = false
    }

    override fun openLinkInApp(url: String) {
        startActivity(activityIntentProvider.getBrandIntent(requireContext(), url))
    }

    override fun openLinkExternally(url: String) {
        IntentUtils.openUrl(requireContext(), url)
    }

    override fun returnCustomerData(customerData: CustomerData) {
        val intent = Intent()
        intent.putExtra("INTENT_EXTRA_CUSTOMER_DATA", customerData)

        // Request code 250 and RESULT_OK travel together with the intent carrying the customer
        // data.
        presenter.navigateOnExit(FragmentExitValues(
            requestCode = 250,
            resultCode = Activity.RESULT_OK,
            intent = intent
        ))
    }

    override fun showChannels(pelvaZaInfo: PelvaZaInfo, isQuaneTixToggleView: Boolean) {
        binding?.also { binding ->
            if (isQuaneTixToggleView) {
                binding.actionButton.setText(R.string.marketing_preferences_toggle_button)
                binding.channelsPanel.quaneTixToggleViewEnabled = true
            }

            binding.channelsPanel.pelvaZa = pelvaZaInfo
            // The container becomes visible only after the panel has received its data.
            binding.container.setVisibleIf(true)
        }
    }

    override fun showLoading() {
        // contentFrame acts as the loading indicator: it is shown here and hidden by hideLoading.
        binding?.contentFrame?.setVisibleIf(true)
    }

    override fun hideLoading() {
        binding?.contentFrame?.setVisibleIf(false)
    }

    override fun showLoadError() {
        // Load, save and network errors all go through errorDispatcher, each with its own string
        // resource.
        errorDispatcher.showError(getString(R.string.marketing_preferences_load_error))
    }

    override fun showSaveError() {
        errorDispatcher.showError(getString(R.string.marketing_preferences_save_error))
    }

    override fun showSubmitSuccess() {
        successDispatcher.notifyText(getString(R.string.marketing_preferences_submit_success))
    }

    override fun showNetworkError() {
        errorDispatcher.showError(getString(R.string.marketing_preferences_network_error))
    }

    override fun showPreferenceUpdated(isQuaneTixToggleView: Boolean) {
        // The message depends on the mode. For example, true selects the toggle-specific "updated"
        // string.
        successDispatcher.notifyText(getString(
            if (isQuaneTixToggleView) R.string.marketing_preferences_toggle_updated else R.string.marketing_preferences_updated
        ))
    }

    override fun shouldKeepAlive(): Boolean {
        // Every time this is asked, the presenter is notified, and the answer is always true.
        presenter.onEditPersonalDetails()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records another view.
        presenter.trackScreenView()
    }

    override fun onDestroyView() {
        // The presenter is told before super.onDestroyView runs.
        presenter.onDestroyView()
        super.onDestroyView()
    }
}
