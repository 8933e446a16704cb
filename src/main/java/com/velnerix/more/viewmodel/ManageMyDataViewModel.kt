/*
 * Exposes the performance-cookies preference as a StateFlow. The state starts as loading with the
 * flag off until init reads the stored value. A toggle updates the state at once and saves the
 * value through the set use case in a separate coroutine, so the UI does not wait on storage.
 */
package com.velnerix.more.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nf.GetPerformanceCookiesSettingUseCase
import nf.SetPerformanceCookiesSettingUseCase

class ManageMyDataViewModel(
    private val getPerformanceCookiesSetting: GetPerformanceCookiesSettingUseCase,
    private val setPerformanceCookiesSettingUseCase: SetPerformanceCookiesSettingUseCase
) : ViewModel() {
    
    data class State(
        val isLoading: Boolean = true,
        val performanceCookies: Boolean = false
    )
    
    private val _state = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = _state
    
    init {
        launch {
            val enabled = getPerformanceCookiesSetting()
            // Clears isLoading and applies the stored flag in one assignment, so collectors never
            // see a loaded state that still holds the default flag.
            setCurrentState(getCurrentState().copy(isLoading = false, performanceCookies = enabled))
        }
    }
    
    private fun getCurrentState(): State = _state.value
    private fun setCurrentState(state: State) {
        _state.value = state
    }
    
    fun updatePerformanceCookies(value: Boolean) {
        // Update UI immediately
        setCurrentState(getCurrentState().copy(performanceCookies = value))

        // Persist preference asynchronously
        launch {
            setPerformanceCookiesSettingUseCase(value)
        }
    }
}
