package app.checkout.contract

import com.velnerix.bbm.app.domain.model.Store

/**
 * The web checkout screen as its presenter (GuestLoginPresenter) drives it, written from the
 * presenter's calls.
 */
interface PresenterView {
    /** Hands the session token (and its expiry) to the checkout page. */
    fun showToken(token: String, expiry: Long)
    fun showAuthError()
    fun navigateToNextStep()
    fun setContinueButtonEnabled(enabled: Boolean)

    fun showOrderComplete()
    fun showStore(store: Store)
    fun showPhoneNumber(phoneNumber: String)
    fun openUrl(url: String)
    fun showMessage(message: String)
    fun showAlertDialog(title: String?, confirmText: String, message: String?, buttonLabels: Array<String>?)
    fun showConfirmationDialog(title: String?, confirmText: String, message: String?, extras: Map<String, Any>?, signal: String?)
    fun showNotice()

    fun showLoading()
    fun hideLoading()
    fun showProgress()
    fun hideProgress()
    fun showRetryView()
    fun showErrorState()
    fun showGeneralError()
    fun closeScreen()
}
