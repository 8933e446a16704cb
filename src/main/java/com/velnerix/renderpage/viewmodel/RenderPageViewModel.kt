/*
 * Loads the HTML for a page URI given in the argument map and publishes the result as
 * RenderPageState through a StateFlow, while also tracking connectivity. Construction parses the
 * URI argument. The init block then subscribes to the connectivity observer, which starts the
 * first refreshContent, and every emission updates isOnline. refreshContent, onError and
 * onLinkClicked all change state through currentState, which reads the latest value and replaces
 * it with a copy. onLinkClicked sorts a tapped link into a deep link, an internal link or an
 * external link.
 */
package com.velnerix.renderpage.viewmodel

import com.velnerix.components.webview.WebViewError
import com.velnerix.domain.PageUri
import com.velnerix.domain.WebRepository
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.renderpage.domain.usecase.GetHtmlUseCase
import com.velnerix.requireArg
import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import lf.LogError
import nf.DecodeDeepLinksUseCase
import rg.HtmlError
import te.ApiResult
import bg.ConnectivityObserver

open class RenderPageViewModel(
    args: Map<Any, Any?>,
    private val connectivity: ConnectivityObserver,
    private val web: WebRepository,
    private val getHTML: GetHtmlUseCase,
    private val decodeDeepLinks: DecodeDeepLinksUseCase,
) : ViewModel() {
    private val url = args[UrlKey]?.toString()
    /**
     * Falls back to false when the key is missing or its value is not a Boolean.
     */
    private val verbose = args[VerboseKey] as? Boolean ?: false

    /**
     * Starts with isLoading set to true, so the first state already shows loading before any fetch
     * has finished.
     */
    private val mutableState = MutableStateFlow(
        RenderPageState(
            isLoading = true,
        )
    )
    val state: StateFlow<RenderPageState> = mutableState

    /**
     * Every update is a read-copy-write on the flow value, so fields that a copy call does not
     * name keep their latest values.
     */
    private var currentState: RenderPageState
        get() = mutableState.value
        set(value) {
            mutableState.value = value
        }

    /**
     * This must stay below mutableState, because the failure branch writes currentState while the
     * object is still being built. If parsing fails, uri is null and the raw argument is stored in
     * the state's url. Every later refreshContent then ends in the error state.
     */
    private val uri = requireArg(args, UriKey).let {
        runCatching { PageUri(it) }
            .getOrElse { error ->
                Logger.error("RenderPage", "Failed to parse: $it")
                if (verbose) Logger.log("RenderPage", LogError(cause = error), "Failed to parse: $it")
                currentState = currentState.copy(url = it)
                null
            }
    }

    init {
        // onStart runs refreshContent before the first connectivity value is collected.
        // refreshContent reads isOnline only when the HTML result arrives, so the outcome depends
        // on whether a connectivity value has landed by then.
        launch {
            connectivity.observe()
                .onStart {
                    refreshContent()
                }
                .onEach {
                    Logger.debug("RenderPage", "hasConnectivity = $it")
                }
                .collect {
                    currentState = currentState.copy(isOnline = it)
                }
        }
    }

    open fun stopLoading() {
        currentState = currentState.copy(isLoading = false)
    }

    open fun startLoading() {
        currentState = currentState.copy(isLoading = true)
    }

    /**
     * Only ReceivedError changes state. Offline and ResourceError are just logged.
     */
    fun onError(error: WebViewError) {
        when (error) {
            is WebViewError.Offline -> {
                Logger.debug("RenderPage", message = "WebView is offline")
            }
            is WebViewError.ResourceError -> {
                Logger.error("RenderPage", message = "Resource(${error.description}) failed to load")
            }
            is WebViewError.ReceivedError -> {
                Logger.info("RenderPage", message = "Received an error from the WebView: ${error.description}")
                currentState = currentState.copy(
                    isError = true,
                    isLoading = false,
                    url = "",
                    html = "",
                )
            }
        }
    }

    /**
     * Each call launches a separate coroutine. If two calls overlap, whichever finishes last sets
     * the final state.
     */
    fun refreshContent() {
        Logger.debug("RenderPage", "Refreshing content")

        launch {
            if (uri == null) {
                Logger.error("RenderPage", "URI is null")
                if (verbose) Logger.log("RenderPage", LogError(), "URI is null")

                currentState = currentState.copy(
                    isError = true,
                    isLoading = false,
                    url = "",
                    html = "",
                )
                return@launch
            }

            currentState = currentState.copy(isLoading = true)
            // A successful fetch is still shown as an error when isOnline is false at the moment
            // the result arrives.
            val newState = when (val result = getHTML.execute(uri)) {
                is ApiResult.Success -> {
                    Logger.debug("RenderPage", "Received HTML page.")

                    if (currentState.isOnline) {
                        val page = result.data
                        currentState.copy(
                            isError = false,
                            title = page.title,
                            url = uri.value,
                            html = page.html,
                        )
                    } else {
                        Logger.info("RenderPage", "Network is unavailable")
                        currentState.copy(
                            isError = true,
                            isLoading = false,
                            url = "",
                            html = "",
                        )
                    }
                }
                is ApiResult.Failure -> {
                    if (verbose) Logger.log("RenderPage", LogError(cause = result.error), "Failed to get HTML page: $uri")
                    // Both branches build the same error state and differ only in the log message.
                    when (val failure = result.error) {
                        is HtmlError.Unknown -> {
                            Logger.warn("RenderPage", failure, "Unable to get HTML page")

                            currentState.copy(
                                isError = true,
                                isLoading = false,
                                url = "",
                                html = "",
                            )
                        }
                        else -> {
                            Logger.warn("RenderPage", failure, "Failed to get HTML page")

                            currentState.copy(
                                isError = true,
                                isLoading = false,
                                url = "",
                                html = "",
                            )
                        }
                    }
                }
            }

            // newState was copied from currentState after the fetch returned, so isOnline changes
            // that arrived during the fetch are kept.
            currentState = newState
        }
    }

    /**
     * Deep links are checked first. If decoding returns null or throws, the error is logged and
     * the link falls through to the base-URL prefix check. For example, with a base URL of B, a
     * link to B/page is internal and any other link is external.
     */
    fun onLinkClicked(url: String): UrlAction {
        runCatching {
            val deepLink = decodeDeepLinks.decode(url)
            Logger.debug("RenderPage", "Found $deepLink")
            if (deepLink != null) {
                return UrlAction.DeepLink(deepLink)
            }
        }
            .onFailure { error ->
                Logger.error("RenderPage", error, "Error parsing uri")
                if (verbose) Logger.log("RenderPage", LogError(cause = error), "Error parsing uri: $url")
            }

        if (url.startsWith(web.baseUrl())) {
            Logger.verbose("RenderPage", "Internal link clicked: $url")
            // Sets loading for in-app navigation; stopLoading is what clears it again.
            currentState = currentState.copy(isLoading = true)
            return UrlAction.Internal(url)
        }

        Logger.verbose("RenderPage", "External link clicked: $url")
        return UrlAction.External(url)
    }

    /**
     * Singleton keys for the args map. UriKey must be present because it is read through
     * requireArg.
     */
    object UrlKey

    object UriKey

    object VerboseKey
}
