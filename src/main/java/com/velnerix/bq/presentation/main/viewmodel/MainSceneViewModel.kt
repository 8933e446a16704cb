/*
 * Builds the main screen state from the latest deep link and the basket's item count. Two
 * coroutines start at construction: one copies each emitted deep link into the state, the other
 * pairs the basket id with connectivity and opens a basket stream for that id. basketStreamJob
 * tracks the running stream, which is cancelled before the next id is handled. handleDeepLink
 * passes a link on to the setter use case.
 */
package com.velnerix.bq.presentation.main.viewmodel

import apiresult.ApiResult
import basket.BasketId
import basket.BasketStreamUseCase
import com.velnerix.coroutines.flow.throttle
import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import deeplinks.GetDeepLinksUseCase
import deeplinks.SetDeepLinkUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MainSceneViewModel(
    private val deepLinks: GetDeepLinksUseCase,
    private val setDeepLink: SetDeepLinkUseCase,
    private val basketId: BasketId,
    private val basketStream: BasketStreamUseCase,
    private val getConnectivity: ConnectivityObserver
) : ViewModel() {

    /**
     * Holds the current basket stream's coroutine so the next id or reconnection can cancel it
     * first.
     */
    private var basketStreamJob: Job? = null

    private val _state = MutableStateFlow(MainState())
    val uiState: StateFlow<MainState> get() = _state

    init {
        launch {
            deepLinks().collect { deepLink -> _state.update { it.copy(deepLink = deepLink) } }
        }
        // combine emits nothing until both flows have produced a value, so no basket is observed
        // before connectivity has reported true at least once.
        launch {
            // The basket id is only re-emitted while connectivity is available
            combine(basketId().distinctUntilChanged(), getConnectivity().filter { it }) { id, _ -> id }
                .onEach { basketStreamJob?.cancel() }
                .collect {
                    // A non-null id starts a fresh stream; a null id clears the shown count
                    // instead.
                    if (it != null) {
                        observeBasket(it)
                    } else {
                        _state.update { state -> state.copy(basketCount = "") }
                    }
                }
        }
    }

    private fun observeBasket(id: String): Job =
        launch {
            basketStream(id).throttle()
                .onEach { result ->
                    if (result is ApiResult.Success) {
                        val basket = result.value
                        Logger.info("MainSceneViewModel", "Received basket $basket on basket stream")
                        _state.update { state ->
                            val count = basket.summary.itemCount
                            // For example, an itemCount of 3 shows "3", while 0 shows an empty
                            // string.
                            state.copy(basketCount = if (count > 0) count.toString() else "")
                        }
                    }
                }
                .onEach { result ->
                    if (result is ApiResult.Failure) {
                        // Failures are only logged, so the last shown count stays in place.
                        Logger.error("MainSceneViewModel", "Received error ${result.value} on basket stream")
                    }
                }
                .collect()
        }.also { basketStreamJob = it }

    fun handleDeepLink(deepLink: DeepLink) = launch { setDeepLink(deepLink) }
}
