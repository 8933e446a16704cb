/*
 * Requests a club card number for the customer stored by showCustomer and, once it arrives,
 * navigates back and on to the club card info screen carrying that number. showProgress and
 * hideProgress both show loading and start the request. createClubCard chooses the GCI club card
 * update use case when configPersistentRepository reports it enabled, and the lookup use case
 * otherwise. Both use cases report back through this class's callbacks, which hide loading and
 * then navigate or show a dialog, and onPause cancels both requests.
 */
package app.club.di

import android.net.Uri
import app.config2.AccountSettings
import app.mvp.customer.ConfirmView
import app.mvp.customer.CustomerView
import config.ConfigPersistentRepository
import app.urlfilter.ExternalUrlChecker
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.club.ClubCustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubLookupUseCase
import com.velnerix.bbm.extension.shouldOpenExternally
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler

class ClubCardPresenter(
        private val view: ConfirmView,
        private val createChannelClubCardUseCase: ClubLookupUseCase,
        private val createGciClubCardUseCase: ClubCustomerUpdateUseCase,
        private val shouldOpenLinkUseCase: ExternalUrlChecker,
        private val fragmentNavigationHandler: FragmentNavigationHandler,
        private val configPersistentRepository: ConfigPersistentRepository,
        private val appConfig: AccountSettings
)
    : CustomerView, ClubLookupUseCase.ClubLookupCallback, ClubCustomerUpdateUseCase.ClubCustomerUpdateCallback {

    /**
     * Assigned by showCustomer and read by createClubCard and showTitle, so reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var customerData: CustomerData

    /**
     * A null email or id is sent as an empty string; the request still goes out.
     */
    private fun createClubCard() {
        if (configPersistentRepository.isGciClubCardEnabled()) {
            createGciClubCardUseCase.updateCustomerData(
                    customerData.email ?: "", this)
        } else {
            createChannelClubCardUseCase.requestClub(
                    customerData.id ?: "", this)
        }
    }

    override fun showCustomer(customerData: CustomerData) {
        this.customerData = customerData
    }

    private fun submitClubCardNumber(clubCardNumber: String?) {
        view.hideLoading()
        showTitle(clubCardNumber)
    }

    override fun onClubResult(clubCardNumber: String) {
        submitClubCardNumber(clubCardNumber)
    }

    /**
     * The update path takes the number from loyaltyMembershipNumber, which may be null and is
     * passed on unchanged.
     */
    override fun onCustomerUpdated(customerData: CustomerData) {
        submitClubCardNumber(customerData.loyaltyMembershipNumber)
    }

    override fun onError() {
        with(view) {
            hideLoading()
            showCancelDialog()
        }
    }

    override fun showError(url: String) {
        if (url.shouldOpenExternally(appConfig, shouldOpenLinkUseCase)) {
            view.showPhoneError(url)
        } else {
            Uri.parse(url)?.path?.let { view.showEmailError(it) }
        }
    }

    override fun onPause() {
        createChannelClubCardUseCase.cancel()
        createGciClubCardUseCase.cancel()
    }

    override fun hideProgress() {
        view.showLoading()
        createClubCard()
    }

    override fun showProgress() {
        view.showLoading()
        createClubCard()
    }

    /**
     * apply writes the number into the stored customerData object itself, so the field and the
     * ClubCardInfo destination hold the same updated object.
     */
    override fun showTitle(clubCardNumber: String?) {
        fragmentNavigationHandler.navigate(Destination.Back(),
                Destination.ClubCardInfo(customerData.apply {
                    loyaltyMembershipNumber = clubCardNumber
                }))
    }

    override fun onNetworkError() {
        with(view) {
            hideLoading()
            showSuccess()
        }
    }
}
