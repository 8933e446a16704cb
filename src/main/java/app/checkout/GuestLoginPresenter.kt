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
 * Relays checkout login callbacks to an optional view. Every view call is a no-op while detached,
 * but basket clearing and navigation still run.
 */
open class GuestLoginPresenter(private val getValidAuthTokenUseCase: FetchTokenDetailsUseCase,
                          private val loginOnlyUseCase: AuthUseCase,
                          private val preferencesManager: PreferencesManager,
                          private val analyticsCheckoutStepsUseCase: OrderAnalyticsTracker,
                          private val getStoreUseCase: StoreSearchUseCase,
                          private val fragmentNavigationHandler: FragmentNavigationHandler,
                          private val configPersistentRepository: ConfigPersistentRepository,
                          private val triggerManager: SurveyTriggerSdk) : CheckoutPresenter, AuthUseCase.Callback, FetchTokenDetailsUseCase.TokenCallback, StoreSearchUseCase.StoreSearchCallback {
    private var view: PresenterView? = null
    /**
     * Once true, setContinueEnabled stops changing the view's button.
     */
    private var orderComplete = false
    /**
     * Set by startLogin, cleared by resetLogin and clearPending. onLoginReady closes the screen
     * when this is false.
     */
    private var loginInProgress = false
    private var continueEnabled = true

    override fun onComplete() {
        // Set first so a later setContinueEnabled cannot re-enable the button on the confirmation
        // screen.
        orderComplete = true
        triggerManager.sendEvent("OnOrderConfirmationScreen")
        view?.showOrderComplete()
        preferencesManager.clearBasket()
        preferencesManager.clearCheckoutSession()
    }

    override fun onError15() {
        view?.showAuthError()
    }

    override fun onFulfilmentComplete() {
        Logger2.instance.log("Override this method for on request store for on fulfilment complete handling")
    }

    private fun dismissCheckout(errorMessage: String? = null) {
        // Logs only when a message is given. onHttpError passes none, so HTTP errors are not
        // logged here.
        errorMessage?.let { message -> Logger2.instance.log("$message has occurred when logging in guest. So just close screen") }
        view?.hideProgress()
        view?.closeScreen()
    }

    override fun onAuthenticated() {
        dismissCheckout("Some server error")
    }

    override fun onCancelled() {
        dismissCheckout("Invalid credentials error")
    }

    override fun showRetryView() {
        view?.showRetryView()
    }

    override fun onNavigateToSignIn() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true))
    }

    override fun onMessage(message: String?) {
        // A null message shows progress instead.
        message?.let {
            view?.showMessage(it)
        } ?: view?.showProgress()
    }

    override fun onBasketEans(basketEans: List<String>) {
        Logger2.instance.log("Override this method for on request store for click and collect fulfilment handling")
    }

    override fun onShowProgress() {
        view?.showProgress()
    }

    override fun showDialog(title: String?, confirmText: String, message: String?, buttonLabels: Array<String>?) {
        view?.showAlertDialog(title, confirmText, message, buttonLabels)
    }

    override fun resetLogin() {
        loginInProgress = false
        view?.hideLoading()
    }

    override fun onNavigateToHome() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true), Destination.Back())
    }

    override fun onGciError(errorCode: GciLoginErrorCode) {
        dismissCheckout(errorCode.name)
    }

    override fun showSpinner() {
        view?.showProgress()
    }

    override fun loginWithCredentials(username: String?, password: String?) {
        // Any of these conditions closes the screen without authenticating. loginAsGuest passes
        // two nulls, so it always closes.
        if (isConfigEnabled() || preferencesManager.isGuestSession || username == null || password == null) {
            view?.closeScreen()
        } else {
            view?.showLoading()
            loginOnlyUseCase.authenticate(username, password, this)
        }
    }

    override fun onExit(exitValues: FragmentExitValues) {
        fragmentNavigationHandler.navigate(Destination.Back(exitValues))
    }

    override fun onOpenUrl(url: String) {
        view?.openUrl(url)
    }

    override fun showConfirmDialog(title: String?, confirmText: String, message: String?, extras: Map<String, Any>?,
                                   signal: String?) {
        view?.showConfirmationDialog(title, confirmText, message, extras, signal)
    }

    override fun cancelLogin() {
        // Cancels both requests but leaves loginInProgress as it is.
        getStoreUseCase.cancel()
        loginOnlyUseCase.cancel()
    }

    private fun isConfigEnabled(): Boolean {
        return configPersistentRepository.isEnabled()
    }

    override fun clearPending() {
        loginInProgress = false
    }

    override fun showError() {
        view?.showGeneralError()
    }

    override fun showNotice() {
        view?.showNotice()
    }

    override fun setContinueEnabled(enabled: Boolean) {
        // The value is always stored so onLoginReady sees it, even when the button is no longer
        // updated.
        continueEnabled = enabled
        if (!orderComplete) {
            view?.setContinueButtonEnabled(enabled)
        }
    }

    override fun attachView(view: PresenterView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun startLogin() {
        // Set before fetching, so onLoginReady sees a login in progress even if it is reached
        // during fetchToken.
        loginInProgress = true
        getValidAuthTokenUseCase.fetchToken(this)
    }

    override fun onTimeout() {
        dismissCheckout("Network error")
    }

    override fun onError() {
        view?.hideProgress()
        view?.showErrorState()
    }

    override fun onPhoneNumber(phoneNumber: String) {
        view?.showPhoneNumber(phoneNumber)
    }

    override fun onNoRefreshToken() {
        view?.showAuthError()
    }

    override fun onOpenUrlInBrowser(url: String) {
        view?.openUrl(url)
    }

    override fun onTokenReceived(token: String, expiry: Long) {
        view?.showToken(token, expiry)
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    override fun onLoginReady() {
        if (!loginInProgress) {
            view?.closeScreen()
            return
        }
        // With continue disabled, a ready login neither navigates nor closes the screen.
        if (continueEnabled) {
            view?.navigateToNextStep()
        }
    }

    override fun onStoreSelected(storeId: String) {
        view?.showLoading()
        getStoreUseCase.searchStores(storeId, this)
    }

    override fun onHttpError(code: Int) {
        dismissCheckout()
    }

    override fun onStoreFound(store: Store) {
        view?.showStore(store)
        view?.hideProgress()
    }

    override fun loginAsGuest() {
        loginWithCredentials(null, null)
    }

    override fun trackAnalytics(analyticsValues: Map<String, Any?>) {
        val bridgeFields = BridgeValues()
        bridgeFields.putAll(analyticsValues)
        analyticsCheckoutStepsUseCase.track(bridgeFields)
    }

    override fun onNetworkError() {
        view?.hideProgress()
        view?.showRetryView()
    }
}
