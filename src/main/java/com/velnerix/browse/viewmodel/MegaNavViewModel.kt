/*
 * Holds the browse menu state as a StateFlow and fills it from a menu stream. Construction starts
 * loading at once. Each load cancels the previous collecting job and shows placeholders. It then
 * maps each stream result into the state: a success replaces the items with the converted menu,
 * and a failure empties them and sets the error flag. The selected option lives in the same state
 * and survives reloads, because every update copies the current value.
 */
package com.velnerix.browse.viewmodel

import meganav.MegaNavResponse
import meganav.MegaNavResponse.DeepLinkOption
import meganav.toMegaNav
import usecase.GetMegaNav
import usecase.MegaNavStream
import com.velnerix.coroutines.flow.throttled
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import api.ApiResult

class MegaNavViewModel(
    private val megaNavStream: MegaNavStream,
    private val getMegaNav: GetMegaNav
) : ViewModel() {

    /* --- fields --- */

    private var job: Job? = null

    /* --- state --- */

    data class State(
        val isLoading: Boolean = true,
        val hasError: Boolean = true,
        val megaNav: List<DeepLinkOption> = emptyList(),
        val selectedOption: DeepLinkOption? = null
    )

    private val mutableState = MutableStateFlow(State())
    private val state: MutableStateFlow<State> = mutableState
    val stateFlow: StateFlow<State> get() = mutableState

    /**
     * Reads the latest value at each update, so copy() keeps fields that other calls set in the
     * meantime.
     */
    private val currentState: State
        get() = state.value

    // Shown while the menu is loading
    private val placeholders = (0 until 12).map {
        MegaNavResponse.DeepLinkOption.Placeholder("placeholder$it", children = listOf())
    }

    init {

        loadMegaNav()
    }

    /* --- interface --- */

    fun refreshMenu(): Job {
        // Returns the launched Job so callers can join or cancel the request; this method does not
        // write state itself.
        return launch {
            getMegaNav()
        }
    }

    fun selectOption(option: DeepLinkOption) {
        state.value = currentState.copy(selectedOption = option)
    }

    fun reload() {
        loadMegaNav()
    }

    private fun loadMegaNav() {

        // Cancelling first leaves only one collector writing to state, so results from an older
        // stream cannot interleave with a reload.
        job?.cancel()
        // Clears hasError so the placeholders show instead of an error while the new request runs;
        // selectedOption is kept.
        state.value = currentState.copy(isLoading = true, hasError = false, megaNav = placeholders)
        job = launch {
            Logger.debug("MegaNavViewModel", "loadMegaNav")
            megaNavStream()
                .throttled()
                .onEach { result ->
                    if (result is ApiResult.Success) {
                        Logger.debug("MegaNavViewModel", "Received menu: \n${result.value.menu}")
                        // Clears hasError, since an earlier failure on this stream may have set it.
                        state.value = currentState.copy(
                            isLoading = false,
                            hasError = false,
                            megaNav = toMegaNav(result.value).items()
                        )
                    }
                }
                .onEach { result ->

                    if (result is ApiResult.Failure) {
                        Logger.error("MegaNavViewModel", "Menu request failed: ${result.error}")
                        // Emptying the list also drops the placeholders, so no stale items remain
                        // beside the error.
                        state.value = currentState.copy(
                            isLoading = false,
                            hasError = true,
                            megaNav = emptyList()
                        )
                    }
                }
                .collect()
        }
    }
}
