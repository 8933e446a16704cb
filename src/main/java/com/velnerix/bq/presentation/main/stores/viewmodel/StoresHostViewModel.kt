/*
 * Holds the latest deep link for the stores host screen in a read-only StateFlow, filled by
 * collecting the deep-link stream from init. Clearing sends null through the setter.
 */
package com.velnerix.bq.presentation.main.stores.viewmodel

import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import usecase.GetDeepLinksUseCase
import usecase.SetDeepLinkUseCase

class StoresHostViewModel(
    private val getDeepLinksUseCase: GetDeepLinksUseCase,
    private val setDeepLinkUseCase: SetDeepLinkUseCase,
) : ViewModel() {

    data class State(
        val deepLink: DeepLink? = null,
    )

    private val stateFlow = MutableStateFlow(State())
    /**
     * Callers get a read-only view; the collector in init is the only writer of stateFlow.
     */
    val state: StateFlow<State> = stateFlow

    init {
        launch {
            getDeepLinksUseCase().collect {
                stateFlow.value = stateFlow.value.copy(deepLink = it)
            }
        }
    }

    fun clearDeepLink() = launch {
        // State is not changed here; it shows the cleared link only if the stream then emits null.
        setDeepLinkUseCase(null)
    }
}
