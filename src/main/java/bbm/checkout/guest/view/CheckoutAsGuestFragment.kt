/*
 * Runs a guest-checkout screen where the user types an email into couponField and taps apply or
 * continue. Each tap goes to the injected presenter, which calls back into the view-interface
 * overrides here. Those callbacks either give feedback (long toasts, inline errors with a link,
 * messages through errorDispatcherCallback, revealed containers) or end the screen through
 * presenter.onCloseWithResult or onCloseRequested. The FragmentExitValues they pass may carry an
 * email under "INTENT_EXTRA_GUEST_EMAIL". Lifecycle hooks also forward to the presenter, and
 * because the binding can be null, view access is guarded by ?. or an early return.
 */
package bbm.checkout.guest.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.checkout.R
import app.ui.binding3.CheckoutFormBinding as FragmentCheckoutAsGuestBinding
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.IntentResolver
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.extension.setVisibleIf
import app.config2.AccountSettings
import app.login.BaseLoginFragment
import com.velnerix.bbm.app.view.MaterialEditText
import javax.inject.Inject
import app.pelvaza.PelvaZaListView
import app.pelvaza.PelvaZaPresenterView
import app.navigation3.FragmentExitValues
import res.LayoutIds

/**
 * Fragment implementing guest checkout UI.
 */
class CheckoutAsGuestFragment : BaseLoginFragment(), PelvaZaListView {

    companion object {
        /**
         * Creates a new instance of [CheckoutAsGuestFragment]
         */
        fun newInstance(): CheckoutAsGuestFragment {
            return CheckoutAsGuestFragment()
        }
    }

    @Inject
    lateinit var intentResolver: IntentResolver

    @Inject
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback

    /**
     * [PelvaZaPresenterView] reference
     */
    @Inject
    override lateinit var presenter: PelvaZaPresenterView

    @Inject
    lateinit var appConfig: AccountSettings

    @Inject
    lateinit var featureFlagsRepository: FeatureFlagRepository

    @Inject
    lateinit var mainToolbarSet: MainToolbarSet

    /**
     * Nullable outside the view's lifetime; each member below reaches views through ?. or an early
     * return, so a callback that arrives without a view does nothing.
     */
    val binding by viewBinding(FragmentCheckoutAsGuestBinding::bind)

    /**
     * Returns the resource id of the layout.
     */
    override val layoutResId = LayoutIds.fragmentCheckoutAsGuest

    override fun getToolbarConfig() = ToolbarMode.TITLE

    override fun getToolbar() = mainToolbarSet

    override fun getTitle(): String = getString(R.string.guest_checkout_title)

    override fun onStart() {
        super.onStart()
        // Runs after the base onStart, so presenter.close() is called every time the fragment
        // becomes started, not only the first time.
        presenter.close()
    }

    /**
     * Requests the presenter to cancel its pending work.
     */
    override fun onStop() {
        // The presenter is cancelled before the base class handles its own stop.
        presenter.cancel()
        super.onStop()
    }


    override fun shouldKeepAlive(): Boolean {
        // The call to showRetry is a side effect; the answer is whatever the base class returns.
        presenter.showRetry()
        return super.shouldKeepAlive()
    }

    override fun onDismiss2() {
        super.onDismiss2()
        presenter.hideLoading()
    }

    override fun showProgress() {
        Toast.makeText(requireContext(), R.string.guest_checkout_info_toast, Toast.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        errorDispatcherCallback.onActionClicked(getString(R.string.guest_checkout_loading_error))
    }

    override fun refresh() {
        presenter.showContent()
    }

    /**
     * Returns an opportunity for the implementing view or fragment
     * to perform binding of views and data specific to the implementation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These two are set before super.onViewCreated, so they already hold their values while
        // the base class runs its own setup; emailField points at couponField.
        setTouchView(binding?.checkoutContainer)
        emailField = binding?.couponField

        super.onViewCreated(view, savedInstanceState)

        bindListeners()

        // Runs after listeners are bound; if the binding is null, paymentInfo is never
        // initialized.
        binding?.paymentInfo?.initialize(appConfig, intentResolver, featureFlagsRepository, activityIntentProvider)
    }

    private fun bindListeners() {
        val binding = binding ?: return
        // The binding captured here is non-null and is passed to the handlers, so they skip a
        // second null check.
        binding.continueButton.setOnClickListener { clearEmailAndContinue(binding) }
        binding.applyButton.setOnClickListener { submitGuestEmail(binding) }
        // A tap on the link inside couponField's error ignores the URL and calls
        // presenter.showError.
        binding.couponField.errorLinkCallback = object : MaterialEditText.ErrorLinkCallback {
            override fun onLinkClicked(urlString: String?) = presenter.showError()
        }
    }

    override fun navigateBack() {
        errorDispatcherCallback.onActionClicked(getString(R.string.guest_checkout_generic_error))
    }

    override fun showError() {
        binding?.couponField?.setErrorWithLink(getString(R.string.guest_checkout_email_error))
    }

    override fun showRetryButton() {
        val binding = binding ?: return
        TextInputUtils.hideKeyboardFrom(binding.couponField.editText)
        // Hides the keyboard, then closes with an empty Intent; showMessage passes true as the
        // second argument where this passes false.
        presenter.onCloseWithResult(FragmentExitValues(220, intent = Intent()), false)
    }

    override fun navigateHome() {
        errorDispatcherCallback.onActionClicked(getString(R.string.guest_checkout_unavailable_error))
    }

    override fun hideRetryButton() {
        Toast.makeText(requireContext(), R.string.guest_checkout_failure_toast, Toast.LENGTH_LONG).show()
    }

    override fun showTermsDialog() {
        binding?.marketingContainer?.setVisibleIf(true)
    }

    override fun hideTermsDialog() {
        val binding = binding ?: return
        TextInputUtils.hideKeyboardFrom(binding.couponField.editText)
        // Unlike showRetryButton, this uses onCloseRequested and returns the field's current text
        // as the guest email.
        presenter.onCloseRequested(FragmentExitValues(210,
                intent = Intent().apply {
                    putExtra("INTENT_EXTRA_GUEST_EMAIL", binding.couponField.text.toString())
                }))
    }

    override fun showChannelsAvailable() {
        binding?.couponField?.setErrorWithLink(getString(R.string.email_validation_error))
    }

    override fun showChannelsUnavailable() {
        errorDispatcherCallback.onActionClicked(getString(R.string.guest_checkout_email_error))
    }

    override fun showChannelInfo(pelvaZa: PelvaZaInfo) {
        val binding = binding ?: return
        // Stores the info on pelvaZaPanel, so a later apply tap sends it back through
        // submitGuestEmail, and then reveals checkoutContainer.
        presenter.showLoading()
        binding.pelvaZaPanel.pelvaZa = pelvaZa
        binding.checkoutContainer.setVisibleIf(true)
    }

    private fun clearEmailAndContinue(binding: FragmentCheckoutAsGuestBinding) {
        TextInputUtils.hideKeyboardFrom(binding.couponField.editText)
        presenter.showEmpty()
    }

    private fun submitGuestEmail(binding: FragmentCheckoutAsGuestBinding) {
        // Sends the field's raw text together with whatever PelvaZaInfo showChannelInfo last put
        // on the panel, which may be unset if it never ran.
        presenter.showChannelDetails(binding.couponField.text, binding.pelvaZaPanel.pelvaZa)
    }

    override fun showMessage(guestEmail: String) {
        // Uses the email given by the presenter rather than the field text, under the same extra
        // key as hideTermsDialog, and passes true as the second argument.
        presenter.onCloseWithResult(FragmentExitValues(60,
                intent = Intent().apply {
                    putExtra("INTENT_EXTRA_GUEST_EMAIL", guestEmail)
                }), true)
    }
}
