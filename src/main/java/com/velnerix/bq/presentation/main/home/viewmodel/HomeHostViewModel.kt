/*
 * Holds a deep link in a StateFlow of State. Construction starts collecting the deep-link flow and
 * copies each emitted value, null included, into State. The public methods only launch coroutines
 * that write through the set use case, and they return their Jobs.
 */
package com.velnerix.bq.presentation.main.home.viewmodel

import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInViewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import of.SearchTerms
import sd.SearchTermDeepLink
import td.GetDeepLinksUseCase
import td.SetDeepLinkUseCase

class HomeHostViewModel(
    private val getDeepLinks: GetDeepLinksUseCase,
    private val setDeepLink: SetDeepLinkUseCase
) : ViewModel() {

    data class State(
        val deepLink: DeepLink? = null
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    init {
        launchInViewModelScope {
            // State changes only through this collector, never directly from the submit or clear
            // calls.
            getDeepLinks().collect(StateCollector())
        }
    }

    fun clearDeepLink(): Job = launchInViewModelScope {
        setDeepLink.execute(null)
    }

    fun submitDeepLink(deepLink: DeepLink): Job = launchInViewModelScope {
        setDeepLink.execute(deepLink)
    }

    /**
     * The raw string is parsed into SearchTerms and wrapped in a SearchTermDeepLink before it is
     * written.
     */
    fun submitSearchTerm(searchTerm: String): Job = launchInViewModelScope {
        setDeepLink.execute(SearchTermDeepLink(SearchTerms.parse(searchTerm)))
    }

    // Mirrors every emitted deep link into the state.
    private inner class StateCollector : FlowCollector<DeepLink?> {
        override suspend fun emit(value: DeepLink?) {
            applyDeepLink(value)
        }

        /**
         * Copying the current State keeps its other fields, and a null value empties the deep
         * link.
         */
        fun applyDeepLink(deepLink: DeepLink?) = writeState(readState().copy(deepLink = deepLink))
    }

    private fun readState(): State = _state.value

    private fun writeState(state: State) {
        _state.value = state
    }
}
