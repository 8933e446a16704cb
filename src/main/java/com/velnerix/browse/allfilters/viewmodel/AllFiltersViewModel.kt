/*
 * Holds the state of an all-filters screen and keeps it in step with a filter service. Each user
 * action first changes the state directly, and most then launch a refetch. The refetch cancels any
 * fetch still running, so only the newest request's result is written back. fetchFilters merges
 * the response into the state and rebuilds selectedPairs from the selected filter or from the
 * pending selectedCategories. A failed request keeps the old filters and shows an error flag for
 * five seconds.
 */
package com.velnerix.browse.allfilters.viewmodel

import com.velnerix.browse.allfilters.isSelectableFilter
import com.velnerix.browse.domain.model.FilterDisplayType
import com.velnerix.browse.domain.model.FilterType
import com.velnerix.browse.domain.model.SearchFilter
import com.velnerix.browse.domain.model.SearchFilterOption
import com.velnerix.compose.collections.ImmutableList
import com.velnerix.compose.collections.modify
import com.velnerix.compose.collections.toImmutableList
import com.velnerix.coroutines.runWithDelay
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInViewModelScope
import usecase.GetFiltersUseCase
import com.mindera.lodge.Logger
import result.ApiResult
import extensions.replace
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The argument map is keyed by the marker objects below. Every entry except the type must be
 * present with the right type.
 */
class AllFiltersViewModel(
    args: Map<Any, Any?>,
    private val getFilters: GetFiltersUseCase,
) : ViewModel() {

    /**
     * These are used only as map keys. A missing or mistyped index, filters or selectedPairs entry
     * makes the casts in stateFlow throw. A missing type falls back to FilterType.Default().
     */
    object ArgTypeKey
    object ArgIndexKey
    object ArgFiltersKey
    object ArgSelectedPairsKey

    /**
     * Exposed read-only. The same instance is cast back to mutable below, so all writes go through
     * this one flow.
     */
    val stateFlow: StateFlow<AllFiltersState> = MutableStateFlow(
        AllFiltersState(
            type = args[ArgTypeKey] as? FilterType ?: FilterType.Default(),
            filters = args[ArgFiltersKey] as ImmutableList<SearchFilter>,
            index = args[ArgIndexKey] as Int,
            isLoading = false,
            selectedPairs = args[ArgSelectedPairsKey] as ImmutableList<Pair<String, String>>,
        )
    )

    private val mutableState = stateFlow as MutableStateFlow<AllFiltersState>

    /**
     * Holds the latest fetch so that the next refetchFilters or clearAndFetch can cancel it before
     * starting another.
     */
    private var fetchJob: Job? = null

    /**
     * Reads the flow's value at each access, so two reads in one method can see different states
     * if an update happens between them.
     */
    private val state: AllFiltersState
        get() = mutableState.value

    /**
     * coroutineScope ties ensureActive to the calling job, so a superseded fetch stops at these
     * checks.
     */
    private suspend fun fetchFilters(
        type: FilterType,
        filters: List<SearchFilter>,
    ) = coroutineScope {
        ensureActive()
        val result = runWithDelay { getFilters.getFilters(type, filters) }
        when (result) {
            is ApiResult.Success -> {
                val filtersResponse = result.value

                Logger.log(TAG, "Get new filters: $filtersResponse")

                // Checked again after the request, so a fetch that was cancelled while waiting
                // cannot overwrite the state of a newer one.
                ensureActive()

                val currentState = state
                // Finds the selected filter again by name in the fresh response, so the selection
                // shows the server's options. It becomes null if the name is gone.
                val selectedFilter =
                    filtersResponse.filters.firstOrNull { it.name == currentState.selectedFilter?.name }

                // Counts the checked options. For example, options checked true, null and true
                // give 2, and null is not counted.
                val selectedCount = selectedFilter
                    ?.options?.count { it.isChecked == true } ?: 0

                updateState {
                    copy(
                        index = filtersResponse.index,
                        filters = filtersResponse.filters.toImmutableList(),
                        isLoading = false,
                        isError = false,
                        selectedFilter = selectedFilter,
                        selectedCount = selectedCount,
                        selectedPairs = selectedPairs.modify {
                            // For a selectable filter, all pairs whose first element equals the
                            // filter's name are replaced by its checked values. For example,
                            // [("Color","Red"),("Size","M")] with only Blue checked under Color
                            // becomes [("Size","M"),("Color","Blue")].
                            if (
                                selectedFilter != null
                                && selectedFilter.isSelectableFilter()
                            ) {
                                val filterName =
                                    selectedFilter.name
                                removeAll { (filterCategory, _) -> filterCategory == filterName }
                                addAll(
                                    selectedFilter.options
                                        ?.filter { it.isChecked == true && it.value != null }
                                        ?.map { Pair(filterName, it.value!!) } ?: emptyList()
                                )
                            } else {
                                // Otherwise keep the pending category selections
                                addAll(selectedCategories)
                            }
                        },
                        selectedCategories = ImmutableList(),
                    )
                }
            }

            is ApiResult.Failure -> {
                // On failure the existing filters list is kept. selectedFilter is re-resolved from
                // that list by name, which drops any local option toggles.
                Logger.log(TAG, "Get new filters error: ${result.error}")

                ensureActive()

                val currentState = state
                updateState {
                    copy(
                        isLoading = false,
                        isError = true,
                        selectedFilter = currentState.filters
                            .firstOrNull { it.name == currentState.selectedFilter?.name },
                    )
                }

                // The error flag clears after ERROR_DELAY_MILLIS. If this job is cancelled during
                // the wait, the next fetch resets isError itself.
                delay(ERROR_DELAY_MILLIS)
                updateState {
                    copy(isError = false)
                }
            }
        }
    }

    /**
     * Sends the current filters with the selected filter's local edits. The edited filter replaces
     * any entry with the same name and display type, or is added at the end if none matches.
     */
    private fun refetchFilters() {
        fetchJob?.cancel()
        fetchJob = launchInViewModelScope {
            updateState {
                copy(isLoading = true, isError = false)
            }

            val type = state.type

            val newFilters = state.filters.toMutableList().apply {
                val current = state.selectedFilter
                if (current != null) {
                    removeIf {
                        it.name == state.selectedFilter?.name &&
                            it.displayType == state.selectedFilter?.displayType
                    }
                    add(current)
                }
            }

            fetchFilters(type, newFilters)
        }
    }

    /**
     * The block runs with the current state as its receiver. Its result becomes the new value.
     */
    private fun updateState(block: AllFiltersState.() -> AllFiltersState) {
        mutableState.value = state.block()
    }

    /**
     * Clears options to null rather than false. Returns null when nothing is selected.
     */
    private fun resetSelectedFilterOptions(): SearchFilter? =
        state.selectedFilter?.let { filter ->
            val newOptions = filter.options?.map { it.copy(isChecked = null) }
            filter.copy(options = newOptions)
        }

    /**
     * Returns the selected filter with one option changed, or null when it cannot find the option.
     * A null result also clears the selection.
     */
    private fun toggleFilterOption(
        checked: Boolean,
        value: SearchFilterOption,
    ): SearchFilter? =
        state.selectedFilter?.let { filter ->
            when (filter.displayType) {
                // Flat options are matched by key.
                FilterDisplayType.FLAT -> {
                    val existingOptions = filter.options
                    val targetOption = existingOptions
                        ?.firstOrNull { it.key == value.key }

                    if (existingOptions != null && targetOption != null) {
                        val newOptions = existingOptions.replace(targetOption) {
                            it.copy(isChecked = checked)
                        }
                        filter.copy(options = newOptions)
                    } else {
                        null
                    }
                }

                // Ranged options match only when both min and max are non-null and equal to the
                // value's range.
                FilterDisplayType.RANGED -> {
                    val existingOptions = filter.options
                    val targetOption = existingOptions
                        ?.firstOrNull { option ->
                            val currentRange = option.range
                            val targetRange = value.range
                            (currentRange != null && currentRange.min != null)
                                    && (currentRange.min == targetRange?.min)
                                    && (currentRange.max != null)
                                    && (currentRange.max == targetRange?.max)
                        }

                    if (existingOptions != null && targetOption != null) {
                        val newOptions = existingOptions.replace(targetOption) {
                            it.copy(isChecked = checked)
                        }
                        filter.copy(options = newOptions)
                    } else {
                        null
                    }
                }

                // Starts from the copy of this filter in state.filters, matched by name, and falls
                // back to the selected filter.
                FilterDisplayType.GRAPH -> {
                    val parentFilter = state.filters.firstOrNull { it.name == filter.name } ?: filter

                    // Options up to and including the one with the value's key stay as they are.
                    // With keys a, b, c, d and value b, options c and d become unchecked.
                    if (value.isChecked == true) {
                        // Options after the checked one get unchecked
                        var targetReached = false
                        val newOptions = parentFilter.options?.map { option ->
                            if (!targetReached) {
                                targetReached = option.key == value.key
                                option
                            } else {
                                option.copy(isChecked = false)
                            }
                        }

                        parentFilter.copy(options = newOptions)

                    } else {
                        // Replaces the option equal to value with a copy carrying the new checked
                        // flag.
                        val newOptions = parentFilter.options?.replace(value) {
                            value.copy(isChecked = checked)
                        }
                        parentFilter.copy(options = newOptions)
                    }
                }

                else -> filter
            }
        }

    /**
     * Resets the selected filter's options and removes the category from both pair lists before
     * refetching.
     */
    fun selectCategory(filterCategory: String) {
        updateState {
            copy(
                selectedFilter = resetSelectedFilterOptions(),
                selectedPairs = selectedPairs.modify {
                    removeAll { (category, _) -> category == filterCategory }
                },
                selectedCategories = selectedCategories.modify {
                    removeAll { (category, _) -> category == filterCategory }
                }
            )
        }

        refetchFilters()
    }

    /**
     * Wipes all selections and fetches with an empty filter list.
     */
    fun clearAndFetch() {
        fetchJob?.cancel()
        fetchJob = launchInViewModelScope {
            updateState {
                copy(
                    isLoading = true,
                    isError = false,
                    selectedPairs = ImmutableList(),
                    selectedCategories = ImmutableList()
                )
            }

            val type = state.type

            fetchFilters(type, ImmutableList())
        }
    }

    /**
     * Only local. No fetch is started.
     */
    fun clearSelection() {
        updateState {
            copy(selectedFilter = null)
        }
    }

    /**
     * Only local. The count is taken from the given filter's checked options.
     */
    fun selectFilter(filter: SearchFilter) {
        val selectedCount = filter.options?.count { it.isChecked == true } ?: 0

        updateState {
            copy(
                selectedFilter = filter,
                selectedCount = selectedCount
            )
        }
    }

    /**
     * Applies the toggle, records or removes the (category, name) pair as pending, and then
     * refetches.
     */
    fun onFilterCheckedChange(
        checked: Boolean,
        value: SearchFilterOption,
        filterCategory: String,
        filterName: String,
    ) {
        Logger.log(TAG, "onFilterCheckedChange: $checked, $value")

        updateState {
            copy(
                selectedFilter = toggleFilterOption(checked, value),
                selectedCategories = selectedCategories.modify {
                    if (checked) {
                        // Pending pairs are moved into selectedPairs by the next successful fetch.
                        add(Pair(filterCategory, filterName))
                    } else {
                        remove(Pair(filterCategory, filterName))
                    }
                }
            )
        }

        refetchFilters()
    }

    /**
     * ERROR_DELAY_MILLIS is how long, in milliseconds, a failed fetch's error flag stays set.
     */
    companion object {
        private const val TAG = "FilterViewModel"
        private const val ERROR_DELAY_MILLIS = 5000L
    }
}
