/*
 * Drives a checkout fulfilment web page by keeping one immutable State in a MutableStateFlow, and
 * every change replaces it with an edited copy. Raw JSON from the page goes through
 * sendJsonMessage into a WebViewBridge, which calls the private on… handlers. Those handlers set
 * either `navigation`, an Action for the native screen, or `action`, a WebViewAction for the page;
 * resetState and clearError set them back to null. Replies that need the page's pending context
 * read it from the bridge by request name, using consume or peek. On a load failure the failed URL
 * is kept in errorUrl so that retryLoading can put it back.
 */
package com.velnerix.checkout.webview.viewmodel

import apiresult.getOrThrow
import com.velnerix.checkout.AlertData
import com.velnerix.checkout.UserCredentials
import com.velnerix.checkout.webview.WebViewAction
import com.velnerix.checkout.webview.WebViewBridge
import com.velnerix.components.webview.WebViewError
import com.velnerix.domain.CheckoutLink
import com.velnerix.domain.WebRepository
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.renderpage.viewmodel.LinkResult
import com.mindera.lodge.Logger
import deeplinks.DecodeDeepLinksUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import network.ConnectivityObserver
import session.CreateAnonymousSessionUseCase
import session.ObserveSessionUseCase

/**
 * Tag passed to every Logger call in this file.
 */
private const val TAG = "FulfilmentWebViewViewModel"

class FulfilmentWebViewViewModel(
    checkoutUrl: String,
    private val webViewConfig: WebRepository,
    private val clientId: String,
    private val connectivity: ConnectivityObserver,
    private val sessionFlow: ObserveSessionUseCase,
    private val createAnonymousSession: CreateAnonymousSessionUseCase,
    private val decodeDeepLinks: DecodeDeepLinksUseCase,
) : ViewModel() {
    /**
     * Its string form builds the start URL in init, and its baseUrl() is one of the two prefixes
     * resolveLink treats as internal.
     */
    private val checkoutLink = CheckoutLink(checkoutUrl)
    /**
     * Every handler copies from this latest value, so each edit keeps the fields it does not name.
     */
    private val currentState: State
        get() = stateFlow.value
    /**
     * The empty url is replaced straight away in init.
     */
    private val mutableState = MutableStateFlow(
        State(
            url = ""
        )
    )
    val stateFlow: StateFlow<State> get() = mutableState
    /**
     * Binds each bridge message to a handler. Some names differ: checkStock goes to
     * onStoreRequested and terminate to onTerminateRequested.
     */
    private val bridge = WebViewBridge(
        requestClientContext = ::onContextRequested,
        listenToCheckout = ::onListenToCheckoutRequested,
        updateNavigation = ::onUpdateNavigationRequested,
        checkStock = ::onStoreRequested,
        terminate = ::onTerminateRequested,
        fulfilmentComplete = ::onFulfilmentComplete,
        reportAnalytics = ::onAnalyticsReport,
        showAlert = ::onShowAlertMessage,
        checkoutComplete = ::onCheckoutComplete,
        navigateToStore = ::onNavigateToStore,
        canExitCheckout = ::onCanExitCheckout,
        restartFulfilment = ::onRestart,
    )

    init {
        // For a link that renders as A, the first page loaded is A/fulfilment.
        setState(
            State(
                url = "$checkoutLink/fulfilment"
            )
        )
        // Each connectivity value is logged and then copied into hasConnectivity. Other fields
        // stay as they are.
        launch {
            connectivity.observe().onEach { hasConnectivity ->
                Logger.h(
                    TAG,
                    "hasConnectivity = $hasConnectivity"
                )
            }.collect { hasConnectivity ->
                setState(
                    state = currentState.copy(
                        hasConnectivity = hasConnectivity
                    )
                )
            }
        }
    }

    /**
     * shouldGoBack becomes true whether showBack is true or false.
     */
    private fun onUpdateNavigationRequested(showBack: Boolean) {
        setState(currentState.copy(
            showBack = showBack,
            shouldGoBack = true
        ))
    }

    private fun onCanExitCheckout(success: Boolean) {
        // No-op
    }

    private fun onCheckoutComplete() {
        // No-op
    }

    private fun onNavigateToStore(storeId: String) = showStoreDetails(storeId)

    /**
     * A non-null selection picks the selection alert. Otherwise the list alert is shown.
     */
    private fun onShowAlertMessage(alertData: AlertData) {
        if (alertData.selection != null) {
            showSelectionAlert(alertData)
            return
        }
        showListAlert(alertData)
    }

    private fun onListenToCheckoutRequested() {
        // No-op
    }

    private fun onFulfilmentComplete() {
        setState(
            state = currentState.copy(
                navigation = Action.FulfilmentComplete
            )
        )
    }

    private fun onAnalyticsReport(analytics: Map<String, String>) {
        Analytics.report(map = analytics)
    }

    /**
     * The credentials are not read. Terminating only requests CloseFulfilment.
     */
    private fun onTerminateRequested(credentials: UserCredentials, ) = closeFulfilment()

    /**
     * Runs in a coroutine. The first session value is used, and if it is null an anonymous session
     * is created. A failed getOrThrow or any other throw goes to onFailure.
     */
    private fun onContextRequested() {
        launch {
            Logger.h(TAG, "Received REQUEST_CLIENT_CONTEXT")
            runCatching {
                val token = sessionFlow().first() ?: createAnonymousSession().getOrThrow()
                Logger.h(TAG, "Found session, sending Token to webview")
                // The state is read before the bridge call. action is then written straight to
                // mutableState, which has the same effect as setState.
                val currentState = currentState
                val currentBlock = bridge.consume("requestClientContext").orEmpty()
                mutableState.value = currentState.copy(
                    action = WebViewAction.ClientContext(
                        context = currentBlock,
                        session = token,
                        clientId = clientId
                    )
                )
            }.onFailure { e ->
                Logger.e(TAG, e, "No Token, even after logged in anonymously. Giving up")
                // On failure the context is only peeked, not consumed, and sent back as a
                // ContextError.
                val currentBlock = bridge.peek("requestClientContext").orEmpty()
                setState(
                    state = currentState.copy(
                        action = WebViewAction.ContextError(currentBlock),
                    )
                )
            }
        }
    }

    /**
     * Clears the one-shot navigation once the screen has acted on it.
     */
    fun resetState() {
        setState(
            state = currentState.copy(navigation = null)
        )
    }

    /**
     * Clears the one-shot action, including errors sent to the page.
     */
    fun clearError() {
        setState(
            state = currentState.copy(action = null)
        )
    }

    /**
     * When the page has shown a back button, the page is asked to go back. Otherwise the whole
     * fulfilment closes.
     */
    fun handleBack() {
        setState(
            state = if (currentState.showBack) {
                currentState.copy(action = WebViewAction.GoBack)
            } else {
                currentState.copy(navigation = Action.CloseFulfilment)
            }
        )
    }

    /**
     * The consumed "showAlert" context becomes the alert title. An empty string is used if there
     * is none.
     */
    fun showNativeAlert() {
            val currentState = currentState
            val currentBlock = bridge.consume("showAlert").orEmpty()
            setState(
                state = currentState.copy(
                    action = WebViewAction.ShowAlert(
                        title = currentBlock,
                    )
                )
            )
    }

    /**
     * Same as showNativeAlert but uses peek, leaving the "showAlert" entry to the bridge.
     */
    fun showNativeAlertPending() {
        val currentState = currentState
        val currentBlock = bridge.peek("showAlert").orEmpty()
        setState(
            state = currentState.copy(
                action = WebViewAction.ShowAlert(
                    title = currentBlock,
                )
            )
        )
    }

    /**
     * Dispatch runs in a coroutine, so handlers fire after this returns.
     */
    fun sendJsonMessage(jsonMessage: String) {
        launch {
            bridge.dispatch(jsonMessage)
        }
    }

    /**
     * Deep links are checked first. A throw from the decoder is logged and treated like null.
     * Otherwise a URL starting with either base is Internal and anything else is External.
     */
    fun resolveLink(url: String): LinkResult = runCatching {
        val link = decodeDeepLinks(link = url)
        Logger.h(TAG, "Found $link")
        link?.let { LinkResult.Deep(link = it) }
    }.onFailure { e ->
        Logger.e(TAG, e, "Error parsing uri")
    }.getOrNull() ?: if (url.startsWith(checkoutLink.baseUrl()) ||
        url.startsWith(webViewConfig.externalBaseUrl())
    ) {
        Logger.c(TAG, "Internal link clicked: $url")
        LinkResult.Internal(url = url)
    } else {
        Logger.c(TAG, "External link clicked: $url")
        LinkResult.External(url = url)
    }

    /**
     * Uses the context stored under "showAlert", not a store-specific key.
     */
    fun showStoreSelection(selectedId: String) {
        val currentState = currentState
        val currentBlock = bridge.consume("showAlert").orEmpty()
        setState(
            state = currentState.copy(
                action = WebViewAction.ShowStoreSelection(
                    context = currentBlock,
                    selectedId = selectedId
                )
            )
        )
    }

    /**
     * After 3000 ms isLoading turns false. isError and other fields are left unchanged.
     */
    fun scheduleStateReset() {
        launch {
            delay(3000)
            setState(
                state = currentState.copy(isLoading = false)
            )
        }
    }

    /**
     * Clears any earlier error flag as loading starts.
     */
    fun showLoading() {
        setState(
            state = currentState.copy(
                isError = false,
                isLoading = true,
            )
        )
    }

    /**
     * A Resource failure is only logged and state stays the same. Network and Generic failures
     * replace the page with the error state.
     */
    fun handleWebViewError(error: WebViewError) {
        Logger.h(TAG, "Received error: $error")
        when (error) {
            is WebViewError.Resource -> {
                Logger.d(TAG, "Resource(${error.detail}) failed to load")
            }

            is WebViewError.Network, is WebViewError.Generic -> {
                // url is emptied and its value moved to errorUrl. If url is already empty, the
                // older errorUrl is kept. Example: url "A/fulfilment" fails, giving url "" and
                // errorUrl "A/fulfilment"; a second failure keeps "A/fulfilment".
                Logger.i(TAG, "Received an error($error) from the WebView: ${error.detail}")
                setState(
                    state = currentState.copy(
                        isError = true,
                        isLoading = false,
                        showBack = false,
                        url = "",
                        errorUrl = currentState.url.ifEmpty { currentState.errorUrl }
                    )
                )
            }
        }
    }

    /**
     * Loads errorUrl again and empties it. If errorUrl was empty, url becomes "" too.
     */
    fun retryLoading() {
        setState(
            state = currentState.copy(
                isError = false,
                isLoading = true,
                url = currentState.errorUrl,
                errorUrl = ""
            )
        )
    }

    /**
     * Records the store and replies with the consumed "requestStoreForCncFulfilment" context.
     */
    fun selectStore(storeId: String) {
        Logger.h(TAG, "onStoreSelected($storeId)")
        val currentState = currentState
        val currentBlock = bridge.consume("requestStoreForCncFulfilment").orEmpty()
        setState(
            state = currentState.copy(
                selectedStoreId = storeId,
                action = WebViewAction.StoreSelected(
                    storeId = storeId,
                    context = currentBlock
                )
            )
        )
    }

    /**
     * The handlers below each set one navigation Action and leave the other fields unchanged.
     */
    private fun closeFulfilment() = setState(state = currentState.copy(navigation = Action.CloseFulfilment))

    private fun sendCheckStock(eans: List<String>) = setState(
        state = currentState.copy(navigation = Action.CheckStock(eans = eans))
    )

    private fun onRestart() = setState(
        state = currentState.copy(navigation = Action.RestartFulfilment)
    )

    private fun onStoreRequested(eans: List<String>) = sendCheckStock(eans = eans)

    private fun showListAlert(alertData: AlertData) = setState(
        state = currentState.copy(navigation = Action.ShowListAlert(alertData = alertData))
    )

    private fun showSelectionAlert(alertData: AlertData) = setState(
        state = currentState.copy(navigation = Action.ShowSelectionAlert(alertData = alertData))
    )

    private fun showStoreDetails(storeId: String) = setState(
        state = currentState.copy(navigation = Action.ShowStoreDetails(storeId = storeId))
    )

    /**
     * Replaces the whole state. A StateFlow does not emit a value equal to the current one, so
     * repeating the same change emits nothing.
     */
    private fun setState(state: State) {
        mutableState.value = state
    }

    /**
     * isLoading starts true. action and navigation hold one pending event each, and a new event
     * overwrites one not yet cleared.
     */
    data class State(
        val shouldGoBack: Boolean = false,
        val isError: Boolean = false,
        val isLoading: Boolean = true,
        val hasConnectivity: Boolean = true,
        val showBack: Boolean = false,
        val selectedStoreId: String? = null,
        val url: String,
        val errorUrl: String = "",
        val action: WebViewAction? = null,
        val navigation: Action? = null,
    )

    /**
     * Native navigation requests that the screen handles outside the web page.
     */
    sealed class Action {
        data class CheckStock(val eans: List<String>) : Action()
        data object CloseFulfilment : Action()
        data object RestartFulfilment : Action()
        data object FulfilmentComplete: Action()
        data class ShowListAlert(val alertData: AlertData) : Action()
        data class ShowSelectionAlert(val alertData: AlertData) : Action()
        data class ShowStoreDetails(val storeId: String) : Action()
    }
}
