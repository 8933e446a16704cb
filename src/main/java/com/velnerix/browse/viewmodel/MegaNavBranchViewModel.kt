/*
 * Holds the deep-link option passed in args and exposes it, unchanged, as a single read-only
 * state.
 */
package com.velnerix.browse.viewmodel

import com.velnerix.browse.domain.model.MegaNavResponse.DeepLinkOption
import com.velnerix.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MegaNavBranchViewModel(
    args: Map<Any, *>
) : ViewModel() {
    /**
     * A missing key gives null; a value of another type fails the cast.
     */
    private val option = args[OptionArgKey] as DeepLinkOption?

    // Exposes a read-only Flow to the world
    private val mutableState = MutableStateFlow(State(option))

    val stateFlow: StateFlow<State> = mutableState

    data class State(
        val option: DeepLinkOption?
    )
    object OptionArgKey
}
