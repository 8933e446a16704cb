package app.checkout.contract

import app.navigation3.FragmentExitValues

/**
 * What the web checkout screen asks of its presenter (GuestLoginPresenter), written from the
 * presenter's own members: the checkout page's bridge events (order complete, store picked, basket
 * EANs for click & collect, analytics, alerts, close with or without credentials), the token
 * hand-off that signs the page in, and the screen's lifecycle.
 */
interface CheckoutPresenter {
    fun attachView(view: PresenterView)
    fun detachView()

    /** The page asks for the session: a valid token is fetched and handed to it. */
    fun startLogin()
    fun onLoginReady()
    fun resetLogin()
    fun clearPending()
    fun cancelLogin()
    fun setContinueEnabled(enabled: Boolean)

    /** The page closed the checkout; with credentials the customer is signed in first. */
    fun loginWithCredentials(username: String?, password: String?)
    fun loginAsGuest()

    fun onComplete()
    fun onFulfilmentComplete()
    fun onStoreSelected(storeId: String)
    fun onBasketEans(basketEans: List<String>)
    fun trackAnalytics(analyticsValues: Map<String, Any?>)
    fun showDialog(title: String?, confirmText: String, message: String?, buttonLabels: Array<String>?)
    fun showConfirmDialog(title: String?, confirmText: String, message: String?, extras: Map<String, Any>?, signal: String?)
    fun onMessage(message: String?)
    fun onPhoneNumber(phoneNumber: String)
    fun onOpenUrl(url: String)
    fun onOpenUrlInBrowser(url: String)

    fun onShowProgress()
    fun showSpinner()
    fun hideLoading()
    fun showRetryView()
    fun showError()
    fun showNotice()

    fun onNavigateToSignIn()
    fun onNavigateToHome()
    fun onExit(exitValues: FragmentExitValues)
}
