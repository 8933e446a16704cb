package com.velnerix.club.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** ViewModel for club card host screen. */
class MyClubCardHostViewModel(args: Map<String, Any?>) : ViewModel() {
    data class State(
        val showSuccess: Boolean = false,
    )

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = mutableState
    /**
     * Reads and writes go through the flow's value, so every assignment reaches collectors of
     * stateFlow.
     */
    private var state: State by mutableState::value

    /** Shows the success state for five seconds, then hides it again. */
    fun showSuccess() {
        launch {
            state = state.copy(showSuccess = true)
            delay(5000L)
            // Copies the state as it is after the delay, so changes made meanwhile are kept.
            state = state.copy(showSuccess = false)
        }
    }

    companion object {
        const val VALUE: Int = 8
    }
}
