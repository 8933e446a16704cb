/*
 * Holds the UI state for an energy rating web page in a Compose MutableState, which is read
 * through `state` and replaced only by setState with a modified copy. From construction, a
 * coroutine copies every connectivity update into hasConnectivity. showRatingInfo loads the URL
 * from the arguments and clears any error, while hidePending and showPending only toggle page
 * visibility. An Unexpected WebView error hides the page, sets hasError and blanks the URL, but
 * Offline and ResourceFailed errors are only logged.
 */
package com.velnerix.products.details.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.velnerix.components.webview.WebViewError
import com.velnerix.getString
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver

class EnergyRatingViewModel(
    args: Map<String, Any?>,
    getConnectivity: ConnectivityObserver
) : ViewModel() {
    private val connectivityUseCase: ConnectivityObserver = getConnectivity

    // Key of the rating URL in the screen arguments
    object RatingArgKey
    /**
     * The URL is read once, at construction, and every showRatingInfo call reuses it, so a retry
     * after an error restores the same URL.
     */
    private val ratingArgument = args.getString(RatingArgKey)

    private val ratingState: MutableState<EnergyRatingState> = mutableStateOf(
        EnergyRatingState()
    )

    init {
        launch {
            // Each emission changes only hasConnectivity and copies every other field as it stands
            // at that moment, so visibility or error changes made in the meantime are kept.
            connectivityUseCase.observe().collect { value ->
                val currentState = state
                setState(currentState.copy(hasConnectivity = value))
            }
        }
    }

    val state: EnergyRatingState
        get() = ratingState.value

    private fun setState(newState: EnergyRatingState) {
        ratingState.value = newState
    }

    fun hidePending() {
        val currentState = state
        setState(
            currentState.copy(
                isPageVisible = false
            )
        )
    }

    fun showPending() {
        val currentState = state
        setState(
            currentState.copy(
                isPageVisible = true
            )
        )
    }

    /**
     * Only Unexpected changes state. After it, showRatingInfo is the call that puts the URL back
     * and clears hasError.
     */
    fun onWebViewError(error: WebViewError) {
        when (error) {
            is WebViewError.Offline -> {
                Logger.info(message = "WebView is offline", tag = "EnergyRatingViewModel")
            }

            is WebViewError.ResourceFailed -> {
                Logger.warn(message = "Resource(${error.message}) failed to load", tag = "RenderPage")
            }

            is WebViewError.Unexpected -> {
                Logger.error(
                    message = "Received an error from the WebView: ${error.message}",
                    tag = "EnergyRatingViewModel"
                )
                setState(
                    state.copy(
                        isPageVisible = false,
                        hasError = true,
                        ratingUrl = ""
                    )
                )
            }
        }
    }

    /**
     * For example, after an Unexpected error (hidden page, hasError true, URL ""), this call gives
     * a visible page, hasError false and the argument URL.
     */
    fun showRatingInfo() {
        val currentState = state
        setState(
            currentState.copy(
                isPageVisible = true,
                hasError = false,
                ratingUrl = ratingArgument
            )
        )
    }
}
