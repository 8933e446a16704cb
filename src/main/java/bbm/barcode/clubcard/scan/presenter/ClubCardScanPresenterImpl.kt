/*
 * Presenter for the club card scan screen that turns view events and use case callbacks into view
 * updates. A submitted number hides the scanner, shows loading and starts one of two
 * ClubRefreshUseCase instances, chosen by a feature flag, with the presenter as the callback.
 * Success finishes without a card. Failures hide loading, reset the scanner and show a generic or
 * network error. A customer update returns its membership number, and pausing the view cancels
 * both use cases.
 */
package bbm.barcode.clubcard.scan.presenter

import bbm.barcode.clubcard.scan.ClubCardScanContract
import com.velnerix.bbm.app.domain.clubcard.ClubCardUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubRefreshUseCase
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.CheckDigitValidator

class ClubCardScanPresenterImpl(
    private val view: ClubCardScanContract.ClubCardScanView,
    private val cardValidator: CheckDigitValidator,
    private val updateClubCardWithCustomerDataUseCase: ClubRefreshUseCase,
    private val updateClubCardGenericUseCase: ClubRefreshUseCase,
    private val featureFlagRepository: FeatureFlagRepository
) : ClubCardScanContract.ClubCardPresenter,
    CustomerUpdateUseCase.CustomerUpdateListener, ClubCardUpdateUseCase.ClubCardUpdateCallback {

    override fun onClubCardUpdated() {
        view.finishWithoutCard()
    }

    override fun onClubCardUpdateFailed() {
        view.resetScanner()
        view.hideLoading()
        view.showGenericError()
    }

    override fun onClubCardNetworkFailure() {
        view.resetScanner()
        view.hideLoading()
        view.showNetworkError()
    }

    /**
     * A number counts as valid only when the validator returns null; any non-null result rejects
     * it.
     */
    override fun isValidBarcode(barcodeValue: String): Boolean {
        return cardValidator.validate(barcodeValue) == null
    }

    override fun onTypeManuallyClicked() {
        view.openCardEntry()
    }

    override fun onCardEntryRequested() {
        view.openCardEntry()
    }

    override fun onIgnoreClicked() {
        view.openCardEntry()
    }

    override fun onCardEntryResult(loyaltyCardNumber: String?) {
        submitClubCardNumber(loyaltyCardNumber)
    }

    override fun onClubCardNumberSubmitted(clubCardNumber: String) {
        view.hideScanner()
        view.showLoading()

        // The flag is read on every submission, so a change to it applies from the next submitted
        // number.
        if (featureFlagRepository.isEnabled(FeatureFlag.ResponsysDecommissionFeatureFlag)) {
            // when the responsys decommission flag is enable we need to update the customerdata with the new card
            updateClubCardWithCustomerDataUseCase.loadClubs(clubCardNumber, this)
        } else {
            // otherwise the generic club card update is used
            updateClubCardGenericUseCase.loadClubs(clubCardNumber, this)
        }
    }

    /**
     * Null and empty strings both close the screen without a card, while any non-empty number is
     * handed back. For example, "" finishes the screen and "123" is returned.
     */
    private fun submitClubCardNumber(loyaltyCardNumber: String?) {
        if (!loyaltyCardNumber.isNullOrEmpty()) {
            view.returnLoyaltyCard(loyaltyCardNumber)
        } else {
            view.finishWithoutCard()
        }
    }

    /**
     * Cancels both use cases, since either one may be running depending on the flag at submission
     * time.
     */
    override fun onViewPaused() {
        view.hideLoading()
        updateClubCardWithCustomerDataUseCase.cancel()
        updateClubCardGenericUseCase.cancel()
    }

    override fun onCustomerUpdated(customerData: CustomerData) {
        view.hideLoading()
        submitClubCardNumber(customerData.loyaltyMembershipNumber)
    }

    override fun onError() {
        view.hideLoading()
        view.resetScanner()
        view.showGenericError()
    }

    override fun onNetworkError() {
        view.hideLoading()
        view.resetScanner()
        view.showNetworkError()
    }
}
