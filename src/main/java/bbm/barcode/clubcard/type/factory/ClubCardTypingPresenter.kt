/*
 * Handles a typed club card number by checking its check digit, showing a loader and passing the
 * number to one of two refresh use cases, chosen by a feature flag. Results come back through the
 * customer-update and club-card-update callbacks, and each callback updates the view. onPause
 * hides the loader and cancels both use cases.
 */
package bbm.barcode.clubcard.type.factory

import bbm.barcode.clubcard.type.ClubCardTypingContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.clubcard.ClubCardUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubRefreshUseCase
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.CheckDigitValidator

class ClubCardTypingPresenter(
        view: ClubCardTypingContract.View,
        private val cardValidator: CheckDigitValidator,
        private val updateClubCardWithCustomerDataUseCase: ClubRefreshUseCase,
        private val updateClubCardGenericUseCase: ClubRefreshUseCase,
        private val featureFlagRepository: FeatureFlagRepository
)
    : BasePresenter(view),
        ClubCardTypingContract.Presenter,
        CustomerUpdateUseCase.CustomerUpdateListener,
        ClubCardUpdateUseCase.ClubCardUpdateCallback {

    /**
     * Keeps the view under its contract type; BasePresenter is given the same object.
     */
    private val view: ClubCardTypingContract.View = view

    override fun submitCardNumber(clubCardNumber: String) {
        // A non-null result from the validator means the number failed the check, so nothing is
        // sent and the loader is never shown.
        if (cardValidator.validate(clubCardNumber) != null) {
            view.showInvalidNumberError()
            return
        }

        view.hideKeyboard()
        view.showLoader()
        // With the flag on, the customer-data use case runs; in both branches this presenter is
        // the listener.
        if (featureFlagRepository.isEnabled(FeatureFlag.ResponsysDecommissionFeatureFlag)) {
            updateClubCardWithCustomerDataUseCase.loadClubs(clubCardNumber, this)
        } else {
            updateClubCardGenericUseCase.loadClubs(clubCardNumber, this)
        }
    }

    override fun onPause() {
        view.hideLoader()
        // Both are cancelled because the presenter does not record which one was started.
        updateClubCardWithCustomerDataUseCase.cancel()
        updateClubCardGenericUseCase.cancel()
    }

    override fun onCustomerUpdated(customerData: CustomerData) {
        view.hideLoader()
        handleLoyaltyNumber(customerData.loyaltyMembershipNumber)
    }

    override fun onError() {
        view.hideLoader()
        view.showSaveError()
    }

    override fun onNetworkError() {
        view.hideLoader()
        view.showNetworkError()
    }

    override fun onClubCardUpdated() {
        view.closeWithSuccess()
    }

    override fun onClubCardUpdateFailed() {
        view.hideLoader()
        view.showSaveError()
    }

    override fun onClubCardNetworkFailure() {
        view.hideLoader()
        view.showNetworkError()
    }

    private fun handleLoyaltyNumber(loyaltyNumber: String?) {
        // A null or empty number closes the screen as a plain success; any other value is handed
        // to the view, and the !! cannot throw because the null case was taken above.
        if (loyaltyNumber.isNullOrEmpty()) {
            view.closeWithSuccess()
        } else {
            view.returnLoyaltyCardNumber(loyaltyCardNumber = loyaltyNumber!!)
        }
    }

}
