/*
 * Presents a club card screen: it sends the entered email to the search use case, maps that use
 * case's callbacks onto the view, works out the membership number and sends analytics events. It
 * implements the presenter contract and both use case callback interfaces, and it passes itself as
 * the listener, so results come back into this object. The membership number comes from
 * onMembershipNumberLoaded or, when that gives null, from a customer fetch answered in
 * onCustomerLoaded. setEmailOptIn should run before customer data arrives, because
 * onCustomerLoaded reads the flag at that moment. onPause cancels the pending search.
 */
package app.club

import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.hashing.AddToWalletLinkProvider
import app.navigation3.FragmentNavigationHandler
import analytics.tracking.ClubCardSignupEvent
import analytics.tracking.EventListener
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCase
import clubcardcontract.ClubCardPresenter
import clubcardcontract.ClubCardView
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class ClubEmailPresenter(private val view: ClubCardView,
                         private val updateClubEmail: ClubSearchUseCase,
                         private val dispatchAnalyticsEventUseCase: EventListener,
                         private val getCustomerDataUseCase: AccountFetchUseCase,
                         private val createGoogleWalletLinkUseCase: AddToWalletLinkProvider,
                         private val navigationHandler: FragmentNavigationHandler) : ClubCardPresenter, ClubSearchUseCase.ClubSearchCallback, AccountFetchUseCase.CustomerDataListener {

    private var emailUpdated = false
    private var emailOptIn = false
    private var membershipNumber: String? = null

    companion object {
        private val CLUB_CARD_SCREEN_NAME = "D_DIY_My_Account_Club_Card"
        private val MY_ACCOUNT_PAGE_TYPE = "My Account"
    }

    override fun onEmailUpdateSuccess() {
        view.showEmailUpdated()
    }

    override fun onDestinationSelected() {
        dispatchAnalyticsEventUseCase.track(ClubCardSignupEvent.buildEvent())
    }

    override fun onEmailUpdated() {
        emailUpdated = true
    }

    override fun setEmailOptIn(optIn: Boolean) {
        emailOptIn = optIn
    }

    /**
     * Sends one screen-displayed event to the Tealium tracker only, with the screen name used both
     * as the event name and as basicPageName.
     */
    override fun trackScreenView() = dispatchAnalyticsEventUseCase.track(AnalyticsEventSpecBuilder(CLUB_CARD_SCREEN_NAME).apply { addTrackers(AnalyticsProvider.TEALIUM); setType(AnalyticsEventType.SCREEN_DISPLAYED); addParamPairs("basicPageName" to CLUB_CARD_SCREEN_NAME, "basicPageType" to MY_ACCOUNT_PAGE_TYPE) }.build())

    override fun showLoading() {
        view.setLoading(true)
    }

    override fun hideLoading() {
        view.hideLoadingIndicator()
    }


    /**
     * A null number starts a customer fetch with this presenter as the listener, so the result
     * lands in onCustomerLoaded.
     */
    override fun onMembershipNumberLoaded(number: String?) {
        if (number != null) {
            membershipNumber = number
            view.showMembershipNumber(number)
        }
        // Without a known number, load it from the customer data
        else getCustomerDataUseCase.fetchCustomer(this)
    }

    override fun onSubmitEmail() {
        view.clearError()
        // If the view has no email address nothing is submitted, though any earlier error has
        // already been cleared.
        view.getEmailAddress()?.run {
            // Inside run, this is the email string, and the qualified this passes the presenter as
            // the search callback.
            updateClubEmail.searchClubs(this, this@ClubEmailPresenter)
        }
    }

    override fun onGenericError() {
        view.clearFieldError()
        view.showGenericError()
    }

    override fun onSuccess(email: String) {
        view.clearFieldError()
        view.showInvalidEmail(email)
    }

    override fun onNetworkError() = with(view) {
        clearFieldError()
        showGenericError()
    }

    override fun onPause() {
        updateClubEmail.cancel()
    }

    override fun onCustomerLoaded(customerData: CustomerData) {
        // Replaces any number stored by onMembershipNumberLoaded, even with null.
        membershipNumber = customerData.loyaltyMembershipNumber
        // A customer without a loyalty number is sent to link a card (emailOptIn is the has-card
        // flag the screen sets), and membershipNumber stays null.
        membershipNumber?.let { view.showMembershipNumber(it) } ?: view.openCardScreen(emailOptIn)
    }

    override fun onError() = view.showError()
}
