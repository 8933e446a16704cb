/*
 * Keeps the state of the email-marketing opt-in screen in a StateFlow, combining the user's choice
 * with live connectivity. A collector started at construction records each connectivity change,
 * and a selection handler records the choice. Both paths use update, so concurrent writes are not
 * lost.
 */
package com.velnerix.account.register.viewmodel

import connectivity.ConnectivityObserver
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class MarketingViewModel(
    private val getConnectivity: ConnectivityObserver
) : ViewModel() {

    internal data class State(
        val receiveEmailMarketing: Boolean? = null,
        val isEmailMarketingCTAEnabled: Boolean = false,
        val hasConnectivity: Boolean = true
    )

    private val stateFlow = MutableStateFlow(State())

    fun getState(): StateFlow<State> = stateFlow

    init {
        launch {
            getConnectivity.observe().collect { hasConnectivity ->
                Logger.log("MarketingViewModel", "HasConnectivity $hasConnectivity")

                stateFlow.update { state ->
                    state.copy(
                        isEmailMarketingCTAEnabled = state.receiveEmailMarketing != null && hasConnectivity,
                        hasConnectivity = hasConnectivity
                    )
                }
            }
        }
    }

    fun onReceiveEmailSelected(selected: Boolean) {
        Logger.log("MarketingViewModel", "onReceiveEmailSelected($selected)")
        stateFlow.update { state ->
            state.copy(
                receiveEmailMarketing = selected,
                isEmailMarketingCTAEnabled = state.hasConnectivity
            )
        }
    }
}
