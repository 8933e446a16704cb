/*
 * Presenter for a club-card screen that asks the refresh use case to load clubs for a card number,
 * passing itself as the listener, and reacts to its update, error and network-error callbacks by
 * hiding loading and then showing a toast or dialog or navigating. showCardNumber is the shared
 * branch for both messages and updated customer data.
 */
package app.clubcard

import app.ui.PresenterView
import app.ui.ScreenListener
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubRefreshUseCase
import com.velnerix.bbm.app.utils.CheckDigitValidator
import com.velnerix.bbm.extension.isNull

class ClubCardPresenter(
    private val view: ScreenListener,
    private val cardValidator: CheckDigitValidator,
    private val updateClubCardUseCase: ClubRefreshUseCase,
) : PresenterView, CustomerUpdateUseCase.CustomerUpdateListener {

    override fun onNetworkError() {
        view.hideLoading()
        view.showDialog()
        view.dismissDialog()
    }

    override fun showMessage(errorMessage: String?) {
        showCardNumber(errorMessage)
    }

    override fun showError(clubCardNumber: String) {
        view.scrollToTop()
        view.showProgress()
        // Passing this makes the presenter the receiver of the result callbacks, and onPause
        // cancels this same use case.
        updateClubCardUseCase.loadClubs(clubCardNumber, this)
    }

    override fun onCustomerUpdated(customerData: CustomerData) {
        view.hideLoading()
        showCardNumber(customerData.loyaltyMembershipNumber)
    }

    override fun showLoading() = view.refreshView()
    override fun hideLoading() = view.refreshView()
    override fun refresh() = view.refreshView()
    /**
     * Input counts as valid only when the validator's result is null, so any non-null result is
     * read as a failure.
     */
    override fun validateInput(barcodeValue: String): Boolean =
        cardValidator.validate(barcodeValue).isNull()

    override fun onPause() {
        view.hideLoading()
        updateClubCardUseCase.cancel()
    }

    private fun showCardNumber(number: String?) {
        // For example, "123" is shown as a toast, while null or "" navigates back instead.
        if (number?.isNotEmpty() == true) {
            view.showToast(number)
        } else {
            view.navigateBack()
        }
    }

    override fun onError() {
        view.hideLoading()
        view.showDialog()
        view.onBackPressed()
    }
}
