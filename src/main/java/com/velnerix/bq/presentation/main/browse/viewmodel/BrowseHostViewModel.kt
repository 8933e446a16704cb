/*
 * Keeps the browse screen's state in a StateFlow, fed by the deep-link stream collected at init
 * and by navigateToUrl, which loads navigation data for a URL. A navigation sets a loading state
 * with the requested level, then stores the loaded data or the failed URL. The other methods reset
 * fields or forward actions to the deep-link use case.
 */
package com.velnerix.bq.presentation.main.browse.viewmodel

import be.MegaNavResponse
import ce.GetBrowseNavigationUseCase
import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sd.ClearDeepLinkAction
import td.GetDeepLinksUseCase
import td.SetDeepLinkUseCase
import te.ApiResult

class BrowseHostViewModel(
    private val setDeepLink: SetDeepLinkUseCase,
    private val getDeepLinks: GetDeepLinksUseCase,
    private val getBrowseNavigation: GetBrowseNavigationUseCase,
) : ViewModel() {

    data class State(
        val deepLink: DeepLink? = null,
        val deepLinkLevel: Int = 1,
        val isLoading: Boolean = false,
        val errorUrl: String? = null,
        val deepLinkOption: MegaNavResponse.DeepLinkOption? = null
    ) {
        /**
         * True after a failed load, until a later navigation or clearDeepLinkState sets errorUrl
         * back to null.
         */
        val hasErrorUrl: Boolean get() = errorUrl != null
    }

    private val _state = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = _state
    private val state: State get() = _state.value

    init {
        collectInScope(getDeepLinks()) { deepLink ->
            updateState { copy(deepLink = deepLink) }
        }
    }

    /**
     * Every state change goes through here, copying the current value so fields the lambda leaves
     * out keep their values.
     */
    private fun updateState(update: State.() -> State) {
        _state.value = state.update()
    }

    fun clearDeepLink() = launchInScope {
        setDeepLink.execute(ClearDeepLinkAction())
    }

    fun applyDeepLink(deepLink: DeepLink) = launchInScope {
        setDeepLink.execute(deepLink)
    }

    fun retryLastUrl() {
        // Does nothing when no failed URL is stored; otherwise it repeats the load with the level
        // saved by the failed call.
        state.errorUrl?.let { navigateToUrl(it, state.deepLinkLevel) }
    }

    fun clearLoadingState() {
        updateState { copy(deepLink = null) }
    }

    fun resetDeepLink() = launchInScope {
        setDeepLink.execute(null)
    }

    fun navigateToUrl(url: String, level: Int) = launchInScope {
        setDeepLink.execute(null)

        // The browse root is never loaded: the deep link has already been reset above, but the
        // state is left unchanged.
        if (url == "/browse") {
            return@launchInScope
        }

        updateState { copy(deepLink = null, deepLinkLevel = level, isLoading = true, errorUrl = null) }

        // On success, deepLink takes the loaded data. On failure, deepLink stays null and the URL
        // is kept so retryLastUrl can repeat it.
        when (val result = getBrowseNavigation.execute(url)) {
            is ApiResult.Success -> {
                updateState { copy(deepLink = result.data, isLoading = false, errorUrl = null) }
            }

            is ApiResult.Failure -> {
                updateState { copy(isLoading = false, errorUrl = url) }
            }
        }
    }

    fun clearDeepLinkState() {
        updateState { copy(errorUrl = null) }
    }
}
