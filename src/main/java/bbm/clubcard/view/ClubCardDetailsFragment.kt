/*
 * Hosts the club card details screen. newInstance stores the customer data in the arguments
 * bundle, and it is read back lazily to supply the email address. onViewCreated wires the header
 * items to the presenter and hides the first item. onResume resets the card content each time the
 * fragment resumes. A submitted card number goes to the details view before the content is shown,
 * and onPrimaryAction resets that view so the same number can be drawn again.
 */
package bbm.clubcard.view

import android.os.Bundle
import android.view.View
import bbm.clubcard.databinding.ViewClubCardDetailsBinding
import app.binding.ClubCardDetailsBinding as ViewClubCardDetailsPlaceholderBinding
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.extension.setVisibleIf
import loyalty.view.ClubCardFragment2

class ClubCardDetailsFragment : ClubCardFragment2() {

    /**
     * Both bindings are nullable, so each use goes through safe calls that skip the action when
     * the binding is null.
     */
    val detailsBinding: ViewClubCardDetailsBinding? by viewBinding(ViewClubCardDetailsBinding::bind)
    private val placeholderBinding: ViewClubCardDetailsPlaceholderBinding? by viewBinding(ViewClubCardDetailsPlaceholderBinding::bind)
    private val customerData: CustomerData? by lazy {
        // Falls back to null when the argument is missing or of another type
        val value = arguments?.get("INTENT_EXTRA_CUSTOMER_DATA")
        if (value is CustomerData) value else null
    }

    override fun onPrimaryAction() {
        placeholderBinding?.detailsView?.resetView()
    }

    /**
     * Both calls are skipped while the placeholder binding is null. The card's details loaded, the
     * content view leaves its progress.
     */
    override fun onCardNumberSubmitted(loyaltyCardNumber: String?) {
        placeholderBinding?.detailsView?.setClubCardDetails(loyaltyCardNumber)
        clubCardContent.showContent()
    }

    override fun getEmailAddress(): String? {
        return customerData?.email
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        // The first header item still gets a click listener, but it is hidden, so its destination
        // action cannot be tapped on this screen.
        detailsBinding?.headerBinding?.firstItemView?.setVisibleIf(false)
    }

    override fun onResume() {
        super.onResume()

        resetCardContent()
    }

    private fun setupClickListeners() {
        detailsBinding?.headerBinding?.secondItemView?.setOnClickListener {
            presenter.onSubmitEmail()
        }

        detailsBinding?.headerBinding?.firstItemView?.setOnClickListener {
            presenter.onDestinationSelected()
        }
    }

    companion object Factory {

        fun newInstance(customerData: CustomerData?): ClubCardDetailsFragment {
            return ClubCardDetailsFragment().apply {

                arguments = Bundle().apply{
                    // Null customer data is allowed; the lazy reader then finds no CustomerData
                    // and yields null, so getEmailAddress returns null.
                    putParcelable("INTENT_EXTRA_CUSTOMER_DATA", customerData)
                }
            }
        }
    }
}
