/*
 * Runs a checkout page shown in a WebView by keeping one immutable State in a StateFlow that the
 * UI observes, replacing it through copy on every event. JSON messages from the page enter through
 * postJsonMessage, are parsed by the JS bridge and dispatched to handler lambdas. Each handler
 * either sets navigation, which the host screen acts on, or sets action, a reply for the page
 * tagged with a bridge callback id. Session lookups answer the page's client context request and
 * trigger login on terminate and guest logout on completion. Connectivity changes are copied into
 * the state as they arrive.
 */
package com.velnerix.checkout.webview.viewmodel

import auth.LoginUseCase
import auth.LogoutUseCase
import com.velnerix.checkout.AlertData
import com.velnerix.checkout.UserCredentials
import com.velnerix.checkout.usecase.GetCustomerEmailUseCase
import com.velnerix.checkout.webview.CheckoutJsBridge
import com.velnerix.checkout.webview.CheckoutWebViewAction
import com.velnerix.checkout.webview.WebViewLink
import com.velnerix.components.webview.WebViewError
import com.velnerix.domain.UrlBuilder
import com.velnerix.domain.WebRepository
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import deeplink.DecodeDeepLinksUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import session.Session
import sessionusecase.CreateAnonymousSession
import sessionusecase.SessionFlow

internal class CheckoutWebViewViewModel(
    checkoutUrl: String,
    private val webViewConfig: WebRepository,
    private val clientId: String,
    private val connectivity: ConnectivityObserver,
    private val sessionFlow: SessionFlow,
    private val createAnonymousSession: CreateAnonymousSession,
    private val decodeDeepLinks: DecodeDeepLinksUseCase,
    private val getCustomerEmail: GetCustomerEmailUseCase,
    private val login: LoginUseCase,
    private val logout: LogoutUseCase
) : ViewModel() {
    private val urlBuilder = UrlBuilder(checkoutUrl)

    /**
     * Has no backing field: reads and writes go straight to mutableState, so each assignment emits
     * a new State to collectors of stateFlow.
     */
    private var state: State
        get() = mutableState.value
        set(value) { mutableState.value = value }

    /**
     * The empty url is only a placeholder, because init replaces the whole State before any
     * collector can act on it.
     */
    private val mutableState = MutableStateFlow(State(url = ""))
    val stateFlow: StateFlow<State> = mutableState

    /**
     * navigation and action are one-shot requests that stay set until clearAlert or
     * clearNavigation resets them or another event overwrites them. errorUrl holds the page to
     * reload after a disconnect.
     */
    data class State(
            val shouldGoBack: Boolean = false,
            val isError: Boolean = false,
            val isLoading: Boolean = true,
            val hasConnectivity: Boolean = true,
            val url: String,
            val errorUrl: String = "",
            val selectedStoreId: String? = null,
            val isInCheckout: Boolean = false,
            val hasStartedCheckoutCommunication: Boolean = false,
            val isCheckoutComplete: Boolean = false,
            val action: CheckoutWebViewAction? = null,
            val navigation: Navigation? = null
    )

    sealed class Navigation {
        data class ShowListAlert(val alertData: AlertData): Navigation()
        data class ShowSelectionAlert(val alertData: AlertData): Navigation()
        data class ShowStoreDetails(val storeId: String): Navigation()

        data object ShowWebView: Navigation()

        data object CloseCheckout: Navigation()

        data object GoToFulfilment: Navigation()

        data object GoToHome: Navigation()
    }

    /**
     * Each bridge callback is routed to a private handler below. Several handlers do nothing, so
     * those page messages have no effect on state.
     */
    private val jsBridge = CheckoutJsBridge(
            onContextRequested = { onContextRequested() },
            onListenToCheckoutRequested = { onListenToCheckoutRequested() },
            onUpdateNavigationRequested = { onUpdateNavigationRequested(it) },
            onStoreRequested = { onStoreRequested(it) },
            onTerminateRequested = { onTerminateRequested(it) },
            onFulfilmentComplete = { onFulfilmentComplete() },
            onAnalyticsReport = { onAnalyticsReport(it) },
            onShowAlertMessage = { onShowAlertMessage(it) },
            onCheckoutComplete = { onCheckoutComplete() },
            onNavigateToStore = { onNavigateToStore(it) },
            onCanExitCheckout = { onCanExitCheckout(it) },
            onRestart = { onRestart() }
    )

    init {
        // Replaces the placeholder State with a fresh default one whose url is the builder's
        // string form with /checkout appended.
        state = State(url = "$urlBuilder/checkout")

        // Mirrors every connectivity value into hasConnectivity for as long as this launched
        // coroutine runs. Each value is also logged.
        launch {
            connectivity
                    .observe()
                    .onEach { Logger.debug("RenderPage", "hasConnectivity = $it") }
                    .collect { state = state.copy(hasConnectivity = it) }
        }
    }

    private fun onCheckoutComplete() { onRequestLoginAnonymously() }
    private fun onNavigateToStore(storeId:String) { navigateToStore(storeId) }
    private fun onRestart() { onRestartEvent() }
    private fun onContextRequested() { onClientContextRequested() }

    private fun onListenToCheckoutRequested() {
        // Ignored
    }

    private fun onUpdateNavigationRequested(value:Boolean) {
        // Ignored
    }

    private fun onStoreRequested(idList:List<String>) {
        // Ignored
    }

    private fun onTerminateRequested(credentials: UserCredentials?) { handleTerminate(credentials) }
    private fun onFulfilmentComplete() { onFulfilmentCompleteEvent() }
    private fun onAnalyticsReport(data: Map<String, Any>) { reportAnalytics(data) }
    private fun onShowAlertMessage(alert:AlertData) { handleAlert(alert) }

    private fun onCanExitCheckout(value:Boolean) {
        // Ignored
    }

    /**
     * A non-null selection field selects the selection alert, and anything else falls back to the
     * list alert.
     */
    private fun handleAlert(alert:AlertData) {
        if (alert.selection != null) {
            showSelectionAlert(alert)
        } else {
            showListAlert(alert)
        }
    }

    /**
     * Login is attempted only when both email and password are present. Otherwise the screen is
     * left immediately. In the login branch, isLoading is raised first and navigateAway runs only
     * after login returns.
     */
    private fun handleTerminate(credentials: UserCredentials?) {
        val email = credentials?.email
        val password = credentials?.password
        if (email != null && password != null) {
            launch {
                state = state.copy(isLoading = true)
                login(email, password)
                navigateAway()
            }
        } else {
            navigateAway()
        }
    }

    /**
     * isCheckoutComplete is set synchronously, before the coroutine starts, so a later terminate
     * sends the user home rather than just closing. logout(true) runs only when the first session
     * emitted is a guest session. A null session or any other role leaves the user logged in.
     */
    private fun onRequestLoginAnonymously() {
        state = state.copy(isCheckoutComplete = true)
        launch {
            val session = sessionFlow().first()
            if (session?.role == Session.Role.Guest) {
                logout(true)
            }
        }
    }

    /**
     * Chooses GoToHome after a completed checkout and CloseCheckout otherwise.
     */
    private fun navigateAway() {
        state = state.copy(
                navigation = if (state.isCheckoutComplete) {
                    Navigation.GoToHome
                } else {
                    Navigation.CloseCheckout
                }
        )
    }

    /**
     * Only the first value of sessionFlow is read. An existing session is answered directly. When
     * no session exists, an anonymous one is created and the flow is read again. If that read also
     * yields null, nothing is sent and the page gets no reply.
     */
    private fun onClientContextRequested() {
        launch {
            state = state.copy(hasStartedCheckoutCommunication = true)
            Logger.debug("CheckoutWebViewViewModel", "Received REQUEST_CLIENT_CONTEXT")
            val session = sessionFlow().first()
            if (session != null) {
                // The customer e-mail is only looked up for guest sessions
                val email = if (session.role == Session.Role.Guest) getCustomerEmail() else null
                Logger.debug("CheckoutWebViewViewModel", "Found session, sending Token to webview")
                // orEmpty turns a missing bridge callback id into an empty id rather than skipping
                // the reply.
                state = state.copy(
                        action = CheckoutWebViewAction.ClientContext(
                                id = jsBridge.callbackId("requestClientContext").orEmpty(),
                                session = session,
                                clientId = clientId,
                                email = email
                        )
                )
                return@launch
            }
            createAnonymousSession()
            val anonymousSession = sessionFlow().first()
            if (anonymousSession != null) {
                Logger.debug("CheckoutWebViewViewModel", "No Token, logged in anonymously sending Token to webview")
                // Unlike the existing-session branch, this reply carries no email, even if the
                // anonymous session is a guest session.
                state = state.copy(
                        action = CheckoutWebViewAction.ClientContext(
                                id = jsBridge.callbackId("requestClientContext").orEmpty(),
                                session = anonymousSession,
                                clientId = clientId
                        )
                )
            } else {
                Logger.debug("CheckoutWebViewViewModel", "No Token, even after logged in anonymously. Giving up")
            }
        }
    }

    private fun onFulfilmentCompleteEvent() {
        // Ignored
    }

    private fun onRestartEvent() { goToFulfilment() }

    private fun navigateToStore(storeId:String) { showStoreDetails(storeId) }

    private fun goToFulfilment() {
        state = state.copy(navigation = Navigation.GoToFulfilment)
    }
    private fun showStoreDetails(storeId: String) {
        state = state.copy(navigation = Navigation.ShowStoreDetails(storeId))
    }

    private fun showSelectionAlert(alertData:AlertData) {
        state = state.copy(navigation = Navigation.ShowSelectionAlert(alertData))
    }

    private fun showListAlert(alertData:AlertData) {
        state = state.copy(navigation = Navigation.ShowListAlert(alertData))
    }

    /**
     * Resets navigation only. It leaves any pending action intact.
     */
    fun clearAlert() { state = state.copy(navigation = null) }
    private fun reportAnalytics(data:Map<String, Any>) { AnalyticsReporter.report(data) }

    /**
     * Resets action, not navigation, despite its name.
     */
    fun clearNavigation() {
        state = state.copy(action = null)
    }

    /**
     * Marks a new load as starting and hides any error page.
     */
    fun setLoading() {
        state = state.copy(isError = false, isLoading = true)
    }

    /**
     * Only a Disconnect changes state. Resource and Generic errors are logged and otherwise
     * ignored.
     */
    fun handleWebViewError(error: WebViewError) {
        Logger.debug("CheckoutWebViewViewModel", "Received error: $error")
        when (error) {
            is WebViewError.Resource -> {
                Logger.verbose("CheckoutWebViewViewModel", "Resource(${error.message}) failed to load")
            }
            is WebViewError.Disconnect -> {
                Logger.warning("CheckoutWebViewViewModel", "Received a disconnect error from the WebView: ${error.message}")
                // Blanks url so the WebView stops showing the broken page and remembers it in
                // errorUrl. For example, url "X/checkout" becomes errorUrl "X/checkout". A second
                // disconnect then finds url empty and keeps that errorUrl instead of overwriting
                // it with "".
                state = state.copy(
                        isError = true,
                        isLoading = false,
                        url = "",
                        errorUrl = state.url.ifEmpty { state.errorUrl }
                )
            }
            is WebViewError.Generic -> {
                Logger.warning("CheckoutWebViewViewModel", "Received an error from the WebView: ${error.message}")
            }
        }
    }

    /**
     * Moves errorUrl back into url to reload the page that failed, clears the error flag and drops
     * any pending action.
     */
    fun showErrorPage() {
        state = state.copy(isError = false,
                isLoading = true,
                url = state.errorUrl,
                errorUrl = "",
                action = null
        )
    }

    fun postJsonMessage(jsonMessage:String) {
        // Runs the bridge's message handling in a coroutine, so the handler callbacks run there
        // rather than on the caller.
        launch {
            jsBridge.handleMessage(jsonMessage)
        }
    }

    /**
     * Checks in a fixed order, and the first match wins. A decodable deep link comes first. A
     * decoding exception is logged and treated as no match. After that, URLs under the checkout
     * base are internal checkout links, then URLs under the web base are internal web links, and
     * everything else is external. If one base URL is a prefix of the other, the earlier check
     * takes the link.
     */
    fun resolveNavigationUrl(url: String): WebViewLink {
        try {
            val deepLink = decodeDeepLinks(url)
            Logger.debug("CheckoutWebViewViewModel", "Found $deepLink")
            if (deepLink != null) {
                return WebViewLink.DeepLinkClicked(deepLink)
            }
        } catch (e: Throwable) {
            Logger.error("CheckoutWebViewViewModel", e, "Error parsing uri")
        }

        return when {
            url.startsWith(urlBuilder.baseUrl()) -> {
                Logger.info("CheckoutWebViewViewModel", "Internal link clicked: $url")
                WebViewLink.InternalCheckout(url)
            }
            url.startsWith(webViewConfig.webUrl()) -> {
                Logger.info("CheckoutWebViewViewModel", "Internal link clicked: $url")
                WebViewLink.InternalWeb(url)
            }
            else -> {
                Logger.info("CheckoutWebViewViewModel", "External link clicked: $url")
                WebViewLink.External(url)
            }
        }
    }

    fun showSelectionAlertFor(selectedId: String) {
        // Answers the page's showAlert callback with the id the user picked.
        state = state.copy(action = CheckoutWebViewAction.SelectionAlert(
                id = jsBridge.callbackId("showAlert").orEmpty(),
                selectedId = selectedId)
        )
    }

    // Clears the loading flag after a delay
    fun scheduleDelayedReset() {
        // Sets isLoading to false after 5000 ms even if a newer load began in the meantime.
        launch {
            delay(5000)
            state = state.copy(isLoading = false)
        }
    }

    fun sendListenForCheckoutClose() {
        // Asks the page, through the listenForCheckoutClose callback, to report when checkout
        // closes.
        state = state.copy(action = CheckoutWebViewAction.ListenForCheckoutClose(
                id = jsBridge.callbackId("listenForCheckoutClose").orEmpty()
        ))
    }

    fun showAlertMessage() {
        state = state.copy(action = CheckoutWebViewAction.ShowAlert(jsBridge.callbackId("showAlert").orEmpty()))
    }

    fun showAlertMessageFallback() {
        // Same reply as showAlertMessage, but addressed to the bridge's alternate showAlert
        // callback id.
        state = state.copy(action = CheckoutWebViewAction.ShowAlert(jsBridge.alternateCallbackId("showAlert").orEmpty()))
    }
}
