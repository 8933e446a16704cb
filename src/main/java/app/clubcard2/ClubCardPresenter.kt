/*
 * Drives the club card screen from a card number and from customer-update results. showError runs
 * the number through the check-digit validator: a non-null result only shows retry, while a null
 * result shows content, hides progress and starts the refresh use case with this presenter as its
 * callback target. The callbacks below then show the loyalty number, or clear or finish the view.
 * onPause cancels that use case.
 */
package app.clubcard2

import activityview.ContentView
import activityview.MessageView
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubRefreshUseCase
import com.velnerix.bbm.app.utils.CheckDigitValidator
import com.velnerix.bbm.extension.isNotNull

class ClubCardPresenter(private val view: ContentView, private val cardValidator: CheckDigitValidator, private val updateClubCardWithCustomerDataUseCase: ClubRefreshUseCase): BaseActivityPresenter(view), MessageView, CustomerUpdateUseCase.CustomerUpdateListener {

    override fun showError(clubCardNumber: String) {
        if (cardValidator.validate(clubCardNumber).isNotNull()) {
            view.showRetry()
        } else {
            view.showContent()
            view.hideProgress()
            updateClubCardWithCustomerDataUseCase.loadClubs(clubCardNumber, this)
        }
    }

    override fun onCustomerUpdated(data: CustomerData) {
        view.showEmpty()
        showLoyaltyMembershipNumber(data.loyaltyMembershipNumber)
    }

    override fun onError() {
        view.showEmpty()
        view.finishView()
    }

    override fun onNetworkError() {
        view.showEmpty()
        view.clearItems()
    }

    override fun onPause() {
        view.showEmpty()
        updateClubCardWithCustomerDataUseCase.cancel()
    }

    /**
     * Null and empty numbers both fall back to showProgress, so "" never reaches showMessage.
     */
    private fun showLoyaltyMembershipNumber(loyaltyMembershipNumber: String?){
        if (!loyaltyMembershipNumber.isNullOrEmpty()) {
            view.showMessage(loyaltyMembershipNumber)
        } else {
            view.showProgress()
        }
    }
}
