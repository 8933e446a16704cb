/*
 * Keeps the chosen environment and the list of choices in one state flow. updateEnvironment only
 * changes the choice, while switchEnvironment logs out, stores the choice and then throws on
 * purpose.
 */
package com.velnerix.bq.presentation.main.more.development.environment.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rd.Environment
import td.SetEnvironmentUseCase
import vb.LogoutUseCase

class EnvironmentViewModel(
    environment: Environment,
    environments: List<Environment>,
    private val setEnvironment: SetEnvironmentUseCase,
    private val logout: LogoutUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(AppEvent(environment, environments))
    val state: StateFlow<AppEvent> = _state

    /**
     * NonCancellable lets logout and storing finish even if the view model scope is cancelled; if
     * no environment is chosen, nothing happens.
     */
    fun switchEnvironment() = launch(NonCancellable) {
        val environment = state.value.environment ?: return@launch
        logout.execute(true)
        setEnvironment.execute(environment)
        throw Exception("Forced crash to change the environment to " + state.value.environment)
    }

    fun updateEnvironment(environment: Environment) = launch {
        _state.value = _state.value.copy(environment = environment)
    }

}
