/*
 * Runs the join-club-card screen, with a formatted terms footer, buttons and a view switcher that
 * swaps between the content and an error page. Customer data comes from the arguments set in
 * newInstance. onViewCreated hands it to the presenter after the footer and click listeners are
 * wired. Taps and link clicks go to the presenter or start other activities, and the enter-card
 * flow returns a card number through onActivityResult. The presenter's ConfirmView callbacks show
 * the error page, toggle loading or open URLs.
 */
package bbm.joinclubcard.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.config2.AccountSettings
import app.mvp.customer.ConfirmView
import app.mvp.customer.CustomerView
import app.mvp.customer.ResourceIds
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.joinclubcard.R
import app.valtevan.binding.ValteVanLayoutBinding as ActivityJoinClubCardBinding
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import loyalty.card.R as LoyaltyR

class JoinClubCardFragment : StatefulFragment(), ConfirmView, UrlClickListener {

    lateinit var presenter: CustomerView

    lateinit var mainToolbarSet: MainToolbarSet

    lateinit var appConfig: AccountSettings

    /**
     * Nullable and always used through safe calls, so any view update made while it is null is
     * skipped.
     */
    val binding by viewBinding(ActivityJoinClubCardBinding::bind)

    override val layoutResId: Int
        get() = ResourceIds.layoutResId

    override fun getToolbar(): MainToolbarSet = mainToolbarSet

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE

    private val titleText: String by lazy { getString(LoyaltyR.string.joinClubCardTitle) }

    override fun getTitle(): String = titleText

    /**
     * Throws IllegalArgumentException when the argument is missing or not CustomerData; it is
     * first read in onViewCreated, so bad arguments fail there.
     */
    private val customerData by lazy {
        val value = arguments?.get("INTENT_EXTRA_CUSTOMER_DATA")
        (value as? CustomerData) ?: throw IllegalArgumentException("INTENT_EXTRA_CUSTOMER_DATA")
    }

    private fun setupListeners() {
        // Links inside the incentives view are passed to presenter.showError along with the link
        // text.
        binding?.incentivesView?.onLinkClickedListener = presenter::showError
        binding?.secondaryButton?.setOnClickListener { handleContinueClick() }
        binding?.actionButton?.setOnClickListener { handleEnterCardClick() }
    }

    private fun setupTerms() {
        // Without a binding the whole footer setup is skipped.
        binding?.let { safeBinding ->
            val unsubscribeUrl = getString(R.string.stringIdThird)
            // The footer is formatted from a string resource with the shipping address path and
            // the unsubscribe URL filled in, and every link in it is routed to handleTermsLink.
            TextInputUtils.setFormattedHtmlResource(
                safeBinding.footerText,
                LinkTransformationMethod(::handleTermsLink),
                R.string.stringIdSixth,
                appConfig.shippingAddress.path,
                unsubscribeUrl)
        }
    }

    override fun onUrlClick(url: String) {
        presenter.showError(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 80 with RESULT_OK is handled; the card number passed on is null if the
        // result has no extras or no such key.
        if (requestCode == REQUEST_CODE_LOYALTY && resultCode == Activity.RESULT_OK) {
            presenter.showTitle(data?.extras?.getString("INTENT_LOYALTY_CARD_NUMBER"))
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTerms()
        setupListeners()
        // The presenter receives the customer only after the footer and listeners are ready, so
        // anything it triggers finds a wired view.
        presenter.showCustomer(customerData)
    }

    /**
     * Child 1 of the switcher is the error page; showSuccess and showCancelDialog fill it
     * identically except for the second string.
     */
    override fun showSuccess() {
        val headerText = getString(R.string.stringIdFifth)
        val message1 = getString(R.string.stringIdSecond)
        val message2 = getString(R.string.stringIdFourth)
        showErrorPage(headerText, message1, message2)
        binding?.viewSwitcher?.displayedChild = 1
    }

    override fun showEmailError(url: String) {
        startActivity(activityIntentProvider.getBrandIntent(requireContext(), url))
    }

    override fun showCancelDialog() {
        val headerText = getString(R.string.stringIdFifth)
        val message1 = getString(R.string.stringIdFirst)
        val message2 = getString(R.string.stringIdFourth)
        showErrorPage(headerText, message1, message2)
        binding?.viewSwitcher?.displayedChild = 1
    }

    override fun showPhoneError(url: String) {
        IntentUtils.openUrl(requireContext(), url)
    }

    override fun onErrorAction() {
        presenter.hideProgress()
        // Returns the switcher to child 0, the main content, after the presenter's progress is
        // hidden.
        binding?.viewSwitcher?.displayedChild = 0
    }

    override fun showLoading() {
        // Loading is signalled only by showing contentFrame; hideLoading is its exact reverse.
        binding?.contentFrame?.isVisible = true
    }

    override fun hideLoading() {
        binding?.contentFrame?.isVisible = false
    }

    private fun handleContinueClick() {
        presenter.showProgress()
    }

    private fun handleEnterCardClick() {
        startActivityForResult(activityIntentProvider.getCheckoutIntent(requireContext(), false), REQUEST_CODE_LOYALTY)
    }

    private fun handleTermsLink(url: String) {
        // Matches the same string setupTerms passed as the unsubscribe URL, so that link opens
        // directly; any other link goes through openOrResolve with the shipping address.
        if (url == getString(R.string.stringIdThird)) {
            IntentUtils.openUrl(requireContext(), url)
        } else {
            IntentUtils.openOrResolve(context, appConfig.shippingAddress, activityIntentProvider)
        }
    }

    companion object {

        /**
         * onActivityResult matches this code to recognise the result of the enter-card activity.
         */
        const val REQUEST_CODE_LOYALTY = 80

        fun newInstance(customerData: CustomerData): JoinClubCardFragment {
            return JoinClubCardFragment().apply {
                arguments = Bundle().apply {
                    // This key must equal the one customerData reads, or the fragment throws when
                    // its view is created.
                    putParcelable("INTENT_EXTRA_CUSTOMER_DATA", customerData)
                }
            }
        }
    }
}
