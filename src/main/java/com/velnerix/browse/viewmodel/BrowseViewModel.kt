/*
 * Drives a paged product search screen and publishes each screen state through a StateFlow. Every
 * user action (first load, load more, retry, new term, sort change, filter change) builds a
 * provisional state and hands it to performSearch. performSearch publishes that state at once,
 * runs the search use case in the view model's scope and sends the result to a success or error
 * handler. The private products list holds every unique product received so far and is shared by
 * all handlers. Actions that start over clear it first, while paging appends to it.
 */
package com.velnerix.browse.viewmodel

import com.velnerix.browse.BrowseItem
import com.velnerix.browse.domain.model.FilterGroup
import com.velnerix.browse.domain.model.SearchResults
import com.velnerix.browse.domain.model.SearchType
import com.velnerix.browse.domain.model.SortOption
import com.velnerix.coroutines.withDelay
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInScope
import com.mindera.lodge.Logger
import errors.ErrorDetails
import immutable.ImmutableList
import immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.ApiResult
import usecase.SearchProductUseCase

class BrowseViewModel(
    args: Map<Any, *>,
    private val searchProduct: SearchProductUseCase,
) : ViewModel() {
    /**
     * A missing or non-Boolean value turns off failure logging.
     */
    private val debugEnabled = args[FlagArgKey] as? Boolean ?: false

    // Exposes a read-only Flow to the world
    private val mutableState = MutableStateFlow(
        BrowseState(type = args[TypeArgKey] as? SearchType ?: SearchType.Query())
    )
    val stateFlow: StateFlow<BrowseState> = mutableState
    /**
     * Current snapshot; handlers build the next state by copying this, so they see whatever was
     * published last.
     */
    private val state: BrowseState get() = mutableState.value
    private fun updateState(value: BrowseState) {
        mutableState.value = value
    }

    // Placeholder items shown while a page is loading
    private val items = List(20) { BrowseItem.PlaceholderItem }
    /**
     * Grows across pages and stays unique by product id; actions that restart at page 1 clear it.
     */
    private val products = mutableListOf<BrowseItem.ProductItem>()

    init {
        val type = state.type
        Logger.debug("BrowseViewModel", "init(type=$type)")
        // A category search always starts, with the category's own filters, while a query search
        // starts only for a non-blank term, so an empty query leaves the initial state untouched.
        when (type) {
            is SearchType.Category -> performSearch(
                state.copy(
                    page = 1,
                    items = ImmutableList(items),
                    loading = false,
                    sortOptions = ImmutableList(),
                    filters = type.category.filters.toImmutableList()
                )
            )

            is SearchType.Query -> if (type.term.isNotBlank()) performSearch(
                state.copy(
                    page = 1,
                    items = ImmutableList(items),
                    loading = false,
                    sortOptions = ImmutableList(),
                    filters = ImmutableList()
                )
            )
        }
    }

    /**
     * Asks for the next page while showing the products so far plus a placeholder tail; on failure
     * onLoadMoreError takes the page number back.
     */
    fun onLoadMore() {
        Logger.debug("BrowseViewModel", "onLoadMore()")
        performSearch(
            state.copy(
                page = state.page + 1,
                items = ImmutableList(products + items),
                loading = false,
            ),
            onError = this::onLoadMoreError,
        )
    }

    /**
     * Repeats the search for the current page, filters and sort without clearing products, using
     * the default error handler.
     */
    fun onRetry() {
        Logger.debug("BrowseViewModel", "onRetry()")
        performSearch(
            state.copy(
                items = ImmutableList(products + items),
                loading = false,
            )
        )
    }

    fun onNewSearch(term: String) {
        Logger.debug("BrowseViewModel", "onNewSearch($term)")
        val oldType = state.type
        // Only a query search switches terms; blank or unchanged terms, or a category search, are
        // ignored and nothing reloads.
        if (term.isNotBlank() && oldType is SearchType.Query && oldType.term != term) {
            products.clear()
            performSearch(
                state.copy(
                    type = SearchType.Query(term),
                    page = 1,
                    items = ImmutableList(items),
                    loading = false,
                    sortOptions = ImmutableList(),
                    filters = ImmutableList(),
                )
            )
        }
    }

    fun onSortOptionChanged(sortOption: SortOption) {
        Logger.debug("BrowseViewModel", "onSortOptionChanged($sortOption)")
        // Choosing the option already selected does nothing; otherwise the list restarts at page 1
        // with the new choice marked in sortOptions.
        if (sortOption != state.sortOption) {
            products.clear()

            performSearch(
                state.copy(
                    page = 1,
                    items = ImmutableList(items),
                    loading = false,
                    sortOptions = applySortOption(
                        state.sortOptions,
                        sortOption
                    ).toImmutableList()
                ),
                onSuccess = { onSuccess(it) },
            )
        }

    }

    /**
     * @param updatedBrowseState represents the action taken by the UI. It contains the new state to
     * present to the user. For example, It contains a blank page and all PlaceholderItem list to
     * render a loading state.
     * @param onSuccess handles the success scenario.
     * @param onError handles the failure scenario
     */
    private fun performSearch(
        updatedBrowseState: BrowseState,
        onSuccess: (SearchResults) -> Unit = this::onSuccess,
        onError: () -> Unit = this::onError
    ) {
        // Publishing before launching lets the UI show placeholders at once, and generateNewState
        // later reads page from this published state.
        updateState(updatedBrowseState)
        // Invokes the use case to decide next state and publish to stateFlow
        launchInScope {
            val result = withDelay {
                // Invokes the use case to decide next state and publish to stateFlow
                searchProduct.search(
                    updatedBrowseState.type,
                    updatedBrowseState.page,
                    MAX_PAGE_SIZE,
                    updatedBrowseState.filters,
                    updatedBrowseState.sortOption
                )
            }

            when (result) {
                is ApiResult.Success -> {
                    onSuccess(result.value)
                }

                is ApiResult.Failure -> {
                    val error = result.error
                    // Logging depends on the flag; onError runs either way.
                    if (debugEnabled) {
                        Logger.error(
                            "BrowseViewModel",
                            ErrorDetails(error = error),
                            "Failed to search " +
                                    "type = ${updatedBrowseState.type} " +
                                    "page = ${updatedBrowseState.page}" +
                                    "filters = ${updatedBrowseState.filters}" +
                                    "sort = ${updatedBrowseState.sortOptions}",
                        )

                    }
                    onError()
                }
            }
        }
    }

    private fun onError() {
        updateState(
            state.copy(
                loading = true,
            )
        )
    }

    /**
     * Undoes the page increment made by onLoadMore so the next attempt asks for the same page, and
     * swaps the placeholder tail for a footer item after the loaded products.
     */
    private fun onLoadMoreError() {
        updateState(
            state.copy(
                page = state.page - 1,
                items = ImmutableList(products + listOf(BrowseItem.FooterItem)),
            )
        )
    }

    /**
     * A null state means an empty page set off another request, so nothing is published yet.
     */
    private fun onSuccess(data: SearchResults) {
        val newState = generateNewState(data) ?: return
        updateState(newState)
    }

    private fun generateNewState(data: SearchResults): BrowseState? {
        // Example: pageCount 3 with page 3 gives lastPage true; with page 2 it is false, and if
        // that page came back empty, continuousPage calls onLoadMore for page 3.
        val lastPage = data.pageCount <= state.page
        val hasProducts = data.products.isNotEmpty()
        val continuousPage = !lastPage && !hasProducts
        return when {
            // An empty page before the last one: request the next page right away
            continuousPage -> {
                onLoadMore()
                return null
            }

            else -> {
                val newProducts = data.products.map { BrowseItem.ProductItem(it) }
                val existingIds = products.map { it.product.id }
                // Drops repeats within the page and ids already loaded: with existing ids 1 and 2,
                // a page of 2, 3, 3 adds only product 3.
                val actualProducts = newProducts
                    .distinctBy { it.product.id }
                    .filter { it.product.id !in existingIds }
                products.addAll(actualProducts)
                Logger.debug(
                    "BrowseViewModel",
                    "Received ${actualProducts.size} actual products from ${data.products.size}"
                )
                // Placeholders stay after the products until the last page, showing there is more
                // to load.
                val updatedItems = (products + if (!lastPage) items else emptyList())

                state.copy(
                    newProducts = actualProducts.toImmutableList(),
                    requestId = state.requestId + 1,
                    // Items for the growing items
                    items = ImmutableList(updatedItems),
                    totalCount = data.totalCount,
                    isLastPage = lastPage,
                    sortOptions = data.sortOptions.toImmutableList(),
                    filters = data.filters.toImmutableList(),
                )
            }
        }
    }


    /**
     * Clears the previous selection, then marks the entry equal to the chosen option. If no entry
     * matches, none stays selected; the order never changes.
     */
    private fun applySortOption(
        options: List<SortOption>,
        option: SortOption
    ): List<SortOption> {

        val newList = options.toMutableList()
        val oldSelected = newList.indexOfFirst { it.isSelected }
        if (oldSelected >= 0) {
            newList[oldSelected] = newList[oldSelected].copy(isSelected = false)
        }
        val newSelected = newList.indexOfFirst { it == option }
        if (newSelected >= 0) {
            newList[newSelected] = option.copy(isSelected = true)
        }
        return newList
    }



    /**
     * Restarts at page 1 with only the groups that have a selected option, each cut down to its
     * selected options. Groups with null options are dropped, and productCount shows as totalCount
     * until the search returns.
     */
    fun updateFilter(
        filters: ImmutableList<FilterGroup>,
        productCount: Int,
        filterTrail: ImmutableList<FilterGroup>
    ) {
        Logger.info("BrowseViewModel", "updateFilter ${filters.joinToString(" ") { it.name }}")
        products.clear()
        val filteredGroups = filters
            .filter { group -> group.options?.any { it.selected == true } == true }
            .map { group -> group.copy(options = group.options?.filter { it.selected == true }) }

        val page = 1
        performSearch(
            state.copy(
                page = page,
                items = ImmutableList(items),
                totalCount = productCount,
                loading = false,
                filters = filteredGroups.toImmutableList(),
                filterTrail = filterTrail
            )
        )
    }


    companion object {
        const val MAX_PAGE_SIZE = 20
    }

    /**
     * Keys for the constructor's args map: TypeArgKey picks the search type, FlagArgKey turns on
     * failure logging.
     */
    object TypeArgKey
    object FlagArgKey
}
