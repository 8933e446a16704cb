package app.checkout.contract

import com.velnerix.bbm.app.base.ScreenNavigator
import com.velnerix.bbm.app.domain.model.Store

/**
 * The web checkout screen (CheckoutWebFragment) as its presenter (GuestLoginPresenter) drives it,
 * under the screen's own names: the state page (ScreenNavigator), the session token for the page or
 * its refresh failure, the page's alerts and the answers sent back, the close icon, the order's
 * completion, the error pages and a reload, the store page, phone links and links opened outside.
 */
interface PresenterView : ScreenNavigator {
    fun onAuthTokenReceived(authToken: String, expiryTimeSeconds: Long)
    fun onSubmitTokenError()
    fun setToolbarEnabled(isEnabled: Boolean)
    fun onLoadFailed()
    fun onCloseRequested()
    fun onSubmitRequested()
    fun reloadCheckout()
    fun showRetryAlert()
    fun showErrorAlert()
    fun openStoreDetails(store: Store)
    fun dialPhoneNumber(phoneNumber: String)
    fun openUrlInBrowser(url: String)
    fun showAlert(title: String?, confirmText: String, cancelText: String?, messages: Array<String>?)
    fun showSelectionAlert(title: String?, confirmText: String, cancelText: String?,
                           selectionItemToSelectionId: Map<String, String>?, defaultSelectedId: String?)
    fun showListAlert()
    fun onAlertError()
    fun onSelectionChosen(selectedId: String)
}
