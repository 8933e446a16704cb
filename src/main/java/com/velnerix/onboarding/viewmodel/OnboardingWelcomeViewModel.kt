/*
 * Exposes one success flag as a state flow: updatePerformanceCookies passes the user's choice to
 * the cookie setting use case in a coroutine and raises the flag once that call returns, while
 * reset lowers it again.
 */
package com.velnerix.onboarding.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import cookies.SetPerformanceCookiesSettingUseCase

class OnboardingWelcomeViewModel(
    private val setPerformanceCookiesSettings: SetPerformanceCookiesSettingUseCase,
) : ViewModel() {

    data class State(val success: Boolean = false)

    private val mutableState = MutableStateFlow(State())
    val stateFlow: StateFlow<State> get() = mutableState

    private val currentState: State
        get() = mutableState.value

    fun reset() = setState(currentState.copy(success = false))

    fun updatePerformanceCookies(permission: Boolean) = launch {
        setPerformanceCookiesSettings.execute(permission)
        // If execute throws, this line is not reached and success stays false.
        setState(currentState.copy(success = true))
    }

    private fun setState(newState: State) {
        mutableState.value = newState
    }
}
