package bbm.checkout.web.injection

import bbm.checkout.web.CheckoutContract
import bbm.checkout.web.dispatch.Dispatcher
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.token.UserInfoLoader
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.l.SessionStore
import com.velnerix.bbm.app.net.model.login.AtgLoginErrorCode
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode
import com.velnerix.bbm.app.tracking.model.TrackingParams
import logging.Logger2

/**
 * The web checkout activities' presenter: relays the checkout page's bridge messages and the
 * WebView's navigation to the screen, hands the page the session token, looks up the store the
 * page picks and signs in with the credentials the page ends with. Steps with more to do (the
 * fulfilment step) extend it.
 */
open class CheckoutPresenter(
    private val view: CheckoutContract.CheckoutScreen,
    private val getValidAuthTokenUseCase: UserInfoLoader,
    private val loginAndMergeBasketUseCase: LoginUseCase2,
    private val preferencesManager: SessionStore,
    private val analyticsCheckoutStepsUseCase: Dispatcher,
    private val getStoreUseCase: StoreSearchUseCase
) : BasePresenter(view), CheckoutContract.Navigator {

    /** Set by the page; while false the close icon is grey and back does not leave the page. */
    private var canExitCheckout = true

    // The WebView's navigation (NavigationWebViewClient.Listener, through the screen)

    /** A link on the shop's own host: opened outside the checkout. */
    override fun showError(message: String) {
        view.showWarning(message)
    }

    /** Any other link the page opens: opened outside the checkout. */
    override fun showMessage(message: String) {
        view.showWarning(message)
    }

    /** A phone link (the number without "tel:"): offered to the dialler. */
    override fun openUrl(url: String) {
        view.showNotice(url)
    }

    /** The page could not be loaded: the network error state. */
    override fun onSuccess4() {
        view.closeDialog()
    }

    /** A page load has started; the page reports through the bridge once it runs. */
    override fun finishScreen() {
    }

    /** Retry on the error state: the start page again. */
    override fun hideProgress() {
        view.retry()
    }

    override fun goBack() {
        if (canExitCheckout) {
            view.hideSpinner()
        }
    }

    // The page's alerts

    /** Alert confirmed. */
    override fun refresh() {
        view.clearCoupon()
    }

    /** Alert dismissed. */
    override fun showEmpty() {
        view.showSpinner()
    }

    /** An option of the selection alert confirmed: its value goes back to the page. */
    override fun navigateTo(url: String) {
        view.applyCoupon(url)
    }

    /** Selection alert dismissed. */
    override fun clearInput() {
        view.showSpinner()
    }

    // The page's bridge messages (WebViewBridge.BridgeListener)

    override fun onEansReceived(eans: List<*>) {
        onStoreSelected(eans.map { it.toString() }.toMutableList())
    }

    /** The basket's EANs for a store choice; only the fulfilment step opens a store selector. */
    open fun onStoreSelected(basketEans: MutableList<String>) {
        Logger2.instance.log("Override this method for on request store for click and collect fulfilment handling")
    }

    override fun onCanExitCheckout(canExitCheckout: Boolean) {
        this.canExitCheckout = canExitCheckout
        view.setLoading(canExitCheckout)
    }

    override fun onStoreSelected(storeSelection: String) {
        view.reloadBasket()
        getStoreUseCase.searchStores(storeSelection, object : StoreSearchUseCase.StoreSearchCallback {
            override fun onStoreFound(store: Store) {
                view.showConfirmation()
                view.showStore(store)
            }

            override fun onNetworkError() {
                view.showConfirmation()
                view.closeDialog()
            }

            override fun onError() {
                view.showConfirmation()
                view.showBasket()
            }
        })
    }

    override fun onTerminate() {
        view.collapseSummary()
    }

    /**
     * The page ends with the shopper's credentials: signed in (merging the guest basket) before the
     * screen closes. A guest session, missing credentials or a failed sign-in just close it.
     */
    override fun onTerminateWithCredentials(email: String?, password: String?) {
        if (preferencesManager.isGuestSession || email == null || password == null) {
            view.collapseSummary()
            return
        }
        view.reloadBasket()
        loginAndMergeBasketUseCase.login(email, password, object : LoginUseCase2.Callback2 {
            override fun onLoginSuccess(mergeResult: Int) = close()
            override fun onGciError(errorCode: GciLoginErrorCode) = close("Sign-in error ${errorCode.name}")
            override fun onAtgError(errorCode: AtgLoginErrorCode) = close("Sign-in error ${errorCode.name}")
            override fun onNetworkError() = close("Invalid credentials error")
            override fun onFailure() = close("Network error")
            override fun onUnexpectedError() = close("Some server error")
        })
    }

    private fun close(errorMessage: String? = null) {
        errorMessage?.let { Logger2.instance.log("$it has occurred when logging in after checkout. So just close screen") }
        view.showConfirmation()
        view.collapseSummary()
    }

    /** The order is placed: the caller sees success, and the basket and checkout session are spent. */
    override fun onComplete() {
        view.expandSummary()
        preferencesManager.clearBasket()
        preferencesManager.clearCheckoutSession()
    }

    override fun onRestart() {
        view.retry()
    }

    override fun onAnalytics(analytics: Map<*, *>) {
        val params = TrackingParams()
        analytics.forEach { (key, value) -> params[key.toString()] = value }
        analyticsCheckoutStepsUseCase.dispatch(params)
    }

    /** The page asks for the session's token: handed over, or the page told the refresh failed. */
    override fun onRequestClientContext() {
        getValidAuthTokenUseCase.loadUserInfo(object : UserInfoLoader.Callback {
            override fun onUserLoaded(authToken: String, tokenExpiryTimestamp: Long) {
                view.showAmount(authToken, tokenExpiryTimestamp)
            }

            override fun onNotLoggedIn() {
                view.showEmptyState()
            }

            override fun onLoadError() {
                view.showEmptyState()
            }
        })
    }

    override fun onAlert(title: String?, confirmButtonText: String, cancelButtonText: String?, message: Array<String>?) {
        view.submitForm(title, confirmButtonText, cancelButtonText, message)
    }

    override fun onAlertWithOptions(
        title: String?,
        confirmButtonText: String,
        cancelButtonText: String?,
        selectionItems: Map<*, *>,
        defaultSelectionId: String?
    ) {
        @Suppress("UNCHECKED_CAST")
        view.submitPayment(title, confirmButtonText, cancelButtonText, selectionItems as Map<String, String>, defaultSelectionId)
    }

    /** Only the fulfilment step has a fulfilment to complete. */
    override fun onFulfilmentComplete() {
        Logger2.instance.log("Override this method for on request store for on fulfilment complete handling")
    }
}
