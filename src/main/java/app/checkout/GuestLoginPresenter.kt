/*
 * Mediates a checkout screen between its view and the auth, token, store search and analytics
 * services, turning view, bridge and use case callbacks into view calls, navigation, tracking and
 * clearing of stored basket data. Three flags decide how the screen exits: loginInProgress and
 * continueEnabled choose what a back press does, and orderComplete decides whether toolbar updates
 * still reach the view. All view calls are null-safe, so they only have an effect between
 * attachView and detachView. onStop cancels the store search and the login that this presenter
 * starts.
 */
package app.checkout

import model.BridgeValues
import app.checkout.contract.CheckoutPresenter
import app.checkout.contract.PresenterView
import config.ConfigPersistentRepository
import logging.Logger2
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import bbm.checkout.web.analytics.OrderAnalyticsTracker
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.domain.usecase.token.FetchTokenDetailsUseCase
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode

/**
 * Passes itself as the callback to authenticate, fetchToken and searchStores, so those results
 * come back into the methods of this class.
 */
open class GuestLoginPresenter(private val getValidAuthTokenUseCase: FetchTokenDetailsUseCase,
                          private val loginOnlyUseCase: AuthUseCase,
                          private val preferencesManager: PreferencesManager,
                          private val analyticsCheckoutStepsUseCase: OrderAnalyticsTracker,
                          private val getStoreUseCase: StoreSearchUseCase,
                          private val fragmentNavigationHandler: FragmentNavigationHandler,
                          private val configPersistentRepository: ConfigPersistentRepository,
                          private val triggerManager: SurveyTriggerSdk) : CheckoutPresenter, AuthUseCase.Callback, FetchTokenDetailsUseCase.TokenCallback, StoreSearchUseCase.StoreSearchCallback {
    /**
     * Null before attachView and after detachView; any callback that arrives then has no effect on
     * the screen.
     */
    private var view: PresenterView? = null
    /**
     * Once true, onCanExitCheckout stops changing the view's button.
     */
    private var orderComplete = false
    /**
     * Set by onRequestClientContext, cleared by onRestart and onWebViewStateChanged. onBackPressed closes the screen
     * when this is false.
     */
    private var loginInProgress = false
    /**
     * Starts true, so before the first onCanExitCheckout a back press during login calls
     * onCloseRequested.
     */
    private var continueEnabled = true

    override fun onComplete() {
        // Set first so a later onCanExitCheckout cannot re-enable the button on the confirmation
        // screen.
        orderComplete = true
        triggerManager.sendEvent("OnOrderConfirmationScreen")
        view?.onLoadFailed()
        // The basket and session are cleared through preferencesManager, so this runs even when no
        // view is attached.
        preferencesManager.clearBasket()
        preferencesManager.clearCheckoutSession()
    }

    override fun onError15() {
        view?.onSubmitTokenError()
    }

    override fun onFulfilmentComplete() {
        // Only logs; because the class is open and this is an override, a subclass can replace it.
        Logger2.instance.log("Override this method for on request store for on fulfilment complete handling")
    }

    private fun dismissCheckout(errorMessage: String? = null) {
        // Logs only when a message is given. onLoginSuccess passes none, so a successful sign-in
        // is not logged here.
        errorMessage?.let { message -> Logger2.instance.log("$message has occurred when logging in guest. So just close screen") }
        // The login error handlers and onLoginSuccess all end here with the same two view calls,
        // so success and failure leave the screen the same way.
        view?.showEmpty()
        view?.onSubmitRequested()
    }

    override fun onLoginError() {
        dismissCheckout("Some server error")
    }

    override fun onUnauthorized() {
        dismissCheckout("Invalid credentials error")
    }

    override fun onRefreshRequested() {
        view?.showRetryAlert()
    }

    override fun finish() {
        // Only shows the bottom navigation again; unlike closeCheckout, it does not navigate back.
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true))
    }

    override fun onSelectionConfirmed(message: String?) {
        // With a null message the elvis branch shows the alert error, as onSelectionCancelled and
        // onAlertCancelled do.
        message?.let {
            view?.onSelectionChosen(it)
        } ?: view?.onAlertError()
    }

    override fun onEansReceived(basketEans: List<*>) {
        Logger2.instance.log("Override this method for on request store for click and collect fulfilment handling")
    }

    override fun onSelectionCancelled() {
        view?.onAlertError()
    }

    override fun onAlert(title: String?, confirmText: String, message: String?, buttonLabels: Array<String>?) {
        view?.showAlert(title, confirmText, message, buttonLabels)
    }

    override fun onRestart() {
        // Until onRequestClientContext sets the flag again, a back press calls onSubmitRequested.
        loginInProgress = false
        view?.reloadCheckout()
    }

    override fun closeCheckout() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true), Destination.Back())
    }

    override fun onGciError(errorCode: GciLoginErrorCode) {
        dismissCheckout(errorCode.name)
    }

    override fun onAlertCancelled() {
        view?.onAlertError()
    }

    override fun onTerminateWithCredentials(username: String?, password: String?) {
        // Any of these conditions closes the screen without authenticating. onTerminate passes
        // two nulls, so it always closes.
        if (isConfigEnabled() || preferencesManager.isGuestSession || username == null || password == null) {
            view?.onSubmitRequested()
        } else {
            // Loading is hidden before authenticate starts; its result returns to onLoginSuccess
            // or a login error handler, and both go through dismissCheckout.
            view?.hideLoading()
            loginOnlyUseCase.authenticate(username, password, this)
        }
    }

    override fun setExitValues(exitValues: FragmentExitValues) {
        // Passes exitValues back with the Back destination, and does not change the visibility of
        // the bottom navigation.
        fragmentNavigationHandler.navigate(Destination.Back(exitValues))
    }

    override fun onUrlNavigated(url: String) {
        view?.openUrlInBrowser(url)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAlertWithOptions(title: String?, confirmText: String, message: String?, extras: Map<*, *>?,
                                   signal: String?) {
        // Because of erasure the cast to Map<String, String> is not checked here; a wrongly typed
        // entry shows up only when it is later read as a String.
        view?.showSelectionAlert(title, confirmText, message, extras as Map<String, String>?, signal)
    }

    override fun onStop() {
        // Cancels the store search started by onStoreSelected and the login started by
        // onTerminateWithCredentials.
        getStoreUseCase.cancel()
        loginOnlyUseCase.cancel()
    }

    private fun isConfigEnabled(): Boolean {
        return configPersistentRepository.isEnabled()
    }

    override fun onWebViewStateChanged() {
        // After this, onBackPressed calls onSubmitRequested and no longer looks at
        // continueEnabled.
        loginInProgress = false
    }

    override fun onRenderProcessGone() {
        view?.navigateBack()
    }

    override fun onAlertConfirmed() {
        view?.showListAlert()
    }

    override fun onCanExitCheckout(enabled: Boolean) {
        // The value is always stored so onBackPressed sees it, even when the button is no longer
        // updated.
        continueEnabled = enabled
        if (!orderComplete) {
            view?.setToolbarEnabled(enabled)
        }
    }

    override fun attachView(view: PresenterView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun onRequestClientContext() {
        // Set before fetching, so onBackPressed sees a login in progress even if it is reached
        // during fetchToken.
        loginInProgress = true
        // The token returns through onTokenReceived, which passes it with its expiry to the view.
        getValidAuthTokenUseCase.fetchToken(this)
    }

    override fun onLoginNetworkError() {
        dismissCheckout("Network error")
    }

    override fun onError() {
        view?.showEmpty()
        view?.showErrorAlert()
    }

    override fun onPhoneNumberClicked(phoneNumber: String) {
        view?.dialPhoneNumber(phoneNumber)
    }

    override fun onNoRefreshToken() {
        view?.onSubmitTokenError()
    }

    override fun onUrlChanged(url: String) {
        view?.openUrlInBrowser(url)
    }

    override fun onTokenReceived(token: String, expiry: Long) {
        view?.onAuthTokenReceived(token, expiry)
    }

    override fun onErrorAction() {
        view?.reloadCheckout()
    }

    override fun onBackPressed() {
        // Example: with loginInProgress true and continueEnabled false after
        // onCanExitCheckout(false), a back press does nothing; with loginInProgress false it
        // always submits, whatever continueEnabled holds.
        if (!loginInProgress) {
            view?.onSubmitRequested()
            return
        }
        if (continueEnabled) {
            view?.onCloseRequested()
        }
    }

    override fun onStoreSelected(storeId: String) {
        view?.hideLoading()
        // The found store arrives in onStoreFound, which opens its details and then calls
        // showEmpty.
        getStoreUseCase.searchStores(storeId, this)
    }

    override fun onLoginSuccess(code: Int) {
        // The result code is ignored.
        dismissCheckout()
    }

    override fun onStoreFound(store: Store) {
        view?.openStoreDetails(store)
        view?.showEmpty()
    }

    override fun onTerminate() {
        onTerminateWithCredentials(null, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnalytics(analyticsValues: Map<*, *>) {
        // The map is copied into BridgeValues with putAll, which assumes String keys, before it is
        // passed to the tracker.
        val bridgeFields = BridgeValues()
        bridgeFields.putAll(analyticsValues as Map<String, Any?>)
        analyticsCheckoutStepsUseCase.track(bridgeFields)
    }

    override fun onNetworkError() {
        // Same as onError, except that it shows the retry alert and not the error alert.
        view?.showEmpty()
        view?.showRetryAlert()
    }
}
