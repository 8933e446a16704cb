/*
 * Holds the state of an address search screen in one MutableStateFlow, exposed read-only as
 * stateFlow. search records the term, then either resets the results for blank input or starts a
 * prediction lookup limited to ALLOWED_COUNTRIES, which ends as Success, NothingFoundError or
 * ServerError. selectPrediction fetches details for one prediction into confirmedAddress, with
 * itemLoading marking the request in flight. Every update copies currentState, so fields the step
 * does not touch are kept.
 */
package com.velnerix.account.details.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ne.ImmutableList
import ne.toImmutableList
import te.ApiResult
import yf.Address
import yf.Prediction
import zf.GetDetails
import zf.GetPredictions

class FindMyAddressViewModel(
    private val getPredictions: GetPredictions,
    private val getDetails: GetDetails
) : ViewModel() {

    data class State(
        val searchTerm: String = "",
        val result: SearchResult = SearchResult.NotLoaded,
        val isLoading: Boolean = false,
        val itemLoading: Prediction? = null,
        val confirmedAddress: Address? = null
    ) {

        sealed interface SearchResult {
            data object NotLoaded : SearchResult
            /**
             * A successful lookup that returns no predictions becomes NothingFoundError, so
             * Success always carries a non-empty list.
             */
            data class Success(val addresses: ImmutableList<Prediction>) : SearchResult
            data object NothingFoundError : SearchResult
            data object ServerError : SearchResult
        }

    }

    /**
     * Only the latest search coroutine is kept, and it is cancelled before each new launch, so a
     * slow reply for an older term cannot overwrite the results of a newer one.
     */
    private var searchJob: Job? = null

    val stateFlow: StateFlow<State> = MutableStateFlow(State())
    /**
     * The cast succeeds because stateFlow is built as a MutableStateFlow; callers outside the
     * class only see it as a StateFlow.
     */
    private val mutableState = stateFlow as MutableStateFlow<State>

    private val currentState get() = mutableState.value
    private fun setState(newState: State) {
        mutableState.value = newState
    }

    fun retrySearch() {
        // A stored blank term takes the reset branch of search rather than making a request.
        search(currentState.searchTerm)
    }

    fun selectPrediction(prediction: Prediction) {
        // Taps are ignored while a details request is pending, so at most one runs at a time;
        // itemLoading is cleared on both success and failure.
        if (currentState.itemLoading != null) return

        launch {
            setState(currentState.copy(itemLoading = prediction))

            when (val result = getDetails(prediction)) {
                is ApiResult.Success -> {
                    setState(
                        currentState.copy(
                            confirmedAddress = result.value,
                            itemLoading = null
                        )
                    )
                }

                is ApiResult.Failure -> {
                    Logger.d("EditMyDetailsViewModel", "confirmAddress failure: ${result.error}")
                    // A failed details request sets the search result to ServerError, which
                    // replaces any prediction list that is showing.
                    setState(
                        currentState.copy(
                            result = State.SearchResult.ServerError,
                            itemLoading = null
                        )
                    )
                }
            }
        }
    }

    fun search(term: String) {
        setState(currentState.copy(searchTerm = term))
        val searchTerm = term
        // An empty or whitespace-only term cancels any pending lookup and goes back to NotLoaded,
        // so a late reply cannot fill the list again.
        if (searchTerm.isBlank()) {
            searchJob?.cancel()
            setState(currentState.copy(result = State.SearchResult.NotLoaded, isLoading = false))
        } else {
            // The previous result stays in state while the new lookup runs, and only isLoading
            // changes.
            setState(currentState.copy(isLoading = true))

            searchJob?.cancel()
            searchJob = launch {
                when (val result = getPredictions(searchTerm, ALLOWED_COUNTRIES)) {
                    is ApiResult.Success -> {
                        val addresses = result.value
                        setState(
                            if (addresses.isNotEmpty()) {
                                currentState.copy(
                                    result = State.SearchResult.Success(
                                        addresses.toImmutableList()
                                    ),
                                    isLoading = false
                                )
                            } else {
                                currentState.copy(
                                    result = State.SearchResult.NothingFoundError,
                                    isLoading = false
                                )
                            }
                        )
                    }

                    is ApiResult.Failure -> {
                        Logger.d(
                            "FindMyAddressViewModel",
                            "findAddress error: ${result.error.message} "
                        )
                        setState(
                            currentState.copy(
                                result = State.SearchResult.ServerError,
                                isLoading = false
                            )
                        )
                    }
                }
            }
        }
    }

    fun cancelLoading() {
        // Only confirmedAddress is cleared; itemLoading, the search term and the results are left
        // as they are.
        setState(currentState.copy(confirmedAddress = null))
    }

    companion object {
        // Country codes the address lookup is restricted to
        private val ALLOWED_COUNTRIES = ImmutableList(listOf("gb", "im", "gg", "je", "ie"))
    }

}
