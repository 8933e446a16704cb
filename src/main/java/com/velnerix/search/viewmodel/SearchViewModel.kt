/*
 * Keeps the search screen's UI state in a Compose MutableState and replaces it with a modified
 * copy on every change. The init block feeds recent searches from a flow into that state. Submit,
 * store and delete calls run in coroutines and persist through the injected use cases.
 */
package com.velnerix.search.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.delay
import ne.ImmutableList
import ug.DeleteAllSearches
import ug.DeleteSearch
import ug.RecentSearches
import ug.SaveSearches

class SearchViewModel(
    args: Map<Any, Any?>,
    val recentSearches: RecentSearches,
    val storeSearches: SaveSearches,
    val deleteSearches: DeleteSearch,
    val deleteAllSearches: DeleteAllSearches
) : ViewModel() {

    object SearchTermKey

    /**
     * args must map SearchTermKey to a non-null String, or the cast throws when the ViewModel is
     * built.
     */
    private val stateHolder: MutableState<SearchUiState> = mutableStateOf(
        SearchUiState(
            searchTerm = args[SearchTermKey] as String,
            isFocused = false,
            isClearVisible = false,
            recentSearches = ImmutableList(),
            false
        )
    )

    val state: SearchUiState get() = stateHolder.value

    private fun setState(value: SearchUiState) {
        stateHolder.value = value
    }

    init {
        // Each emission replaces only recentSearches and leaves the other fields as they are.
        launch {
            recentSearches().collect { searches ->
                setState(state.copy(recentSearches = ImmutableList(searches)))
            }
        }
    }

    /**
     * Persists a search term and marks the search as submitted
     */
    fun submitSearch(searchTerm: String) {
        // Blank input such as "  " is neither stored nor submitted.
        if (searchTerm.isNotBlank()) {
            launch {
                storeSearches(listOf(searchTerm))
                // State is re-read after the store finishes, so edits made in the meantime survive
                // apart from these three fields.
                setState(state.copy(searchTerm = searchTerm, isFocused = false, searchSubmitted = true))
            }
        }
    }

    fun setFocused(focused: Boolean) {
        // The clear button is shown exactly while the field is focused.
        setState(state.copy(isFocused = focused, isClearVisible = focused))
    }

    /**
     * Removes a search term from the recent searches
     */
    fun deleteSearch(searchTerm: String) {
        launch {
            // State is not touched here, so the list changes only if the recentSearches flow emits
            // again.
            deleteSearches(listOf(searchTerm))
        }
    }

    fun dismissSearch() {
        setState(state.copy(searchSubmitted = false))
    }

    /**
     * Clears the whole search history
     */
    fun clearAllHistory() {
        launch {
            deleteAllSearches()
        }
    }

    fun onSearchTermChanged(searchTerm: String) {
        setState(state.copy(searchTerm = searchTerm))
    }

    /**
     * Does the same as submitSearch.
     */
    fun storeSearchTerm(searchTerm: String) {
        if (searchTerm.isNotBlank()) {
            launch {
                storeSearches(listOf(searchTerm))
                setState(state.copy(searchTerm = searchTerm, isFocused = false, searchSubmitted = true))
            }
        }
    }

    fun clearQueryDelayed() {
        launch {
            // A term typed during these 500 ms is also wiped.
            delay(500)
            setState(state.copy(searchTerm = ""))
        }
    }
}
