/*
 * Exposes connectivity as a flow that starts at true, and from construction a coroutine copies and
 * logs every value that the observer emits.
 */
package com.velnerix.products.details.viewmodels

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow

internal class MultiSkuViewModel(getConnectivity: ConnectivityObserver) :
    ViewModel() {

    private val connectivityUseCase: ConnectivityObserver = getConnectivity
    /**
     * Collectors see true until the observer's first value arrives.
     */
    val connectivityFlow = MutableStateFlow(true)

    init {
        launch {
            connectivityUseCase.observe().collect { value ->
                Logger.info("MultiSkuViewModel", "getConnectivityUseCase hasConnectivity($value)")
                connectivityFlow.value = value
            }
        }
    }
}
