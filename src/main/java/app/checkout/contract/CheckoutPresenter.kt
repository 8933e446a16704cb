package app.checkout.contract

import app.navigation3.FragmentExitValues
import bbm.checkout.web.view.webviewbridge.WebViewBridge

/**
 * What the web checkout screen (CheckoutWebFragment) asks of its presenter (GuestLoginPresenter),
 * under the screen's names: the checkout page's bridge events (WebViewBridge.BridgeListener), the
 * web view's events (links, load and render failures, a new page), the answers to the page's alerts,
 * back, close and the screen's lifecycle.
 */
interface CheckoutPresenter : WebViewBridge.BridgeListener {
    fun attachView(view: PresenterView)
    fun detachView()
    fun onStop()

    fun onWebViewStateChanged()
    fun onUrlNavigated(url: String)
    fun onUrlChanged(url: String)
    fun onPhoneNumberClicked(phoneNumber: String)
    fun onRefreshRequested()
    fun onRenderProcessGone()
    fun onErrorAction()

    fun onAlertConfirmed()
    fun onAlertCancelled()
    fun onSelectionConfirmed(selectedId: String?)
    fun onSelectionCancelled()

    fun onBackPressed()
    fun closeCheckout()
    fun setExitValues(exitValues: FragmentExitValues)
    fun finish()
}
