/*
 * Keeps a paginated list of orders in a state flow that observers read through mutableState.
 * Construction loads the page stored in state, which is 1 at first. Each load runs getOrders in a
 * coroutine. On success it appends the returned orders to those already held, moves page one past
 * the page loaded, and records the total count. On failure it keeps the loaded orders and stores
 * the error. loadMore and refresh first set the loading flags, then request the page number
 * currently held in state.
 */
package com.velnerix.orders.viewmodels

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import fg.GetOrdersUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lf.ApiError
import ne.ImmutableList
import te.ApiResult

class OrdersViewModel(
    private val getOrders: GetOrdersUseCase,
) : ViewModel() {

    /**
     * Defaults describe the first load: both loading flags set, no orders, page 1.
     */
    data class State(
        val showLoading: Boolean = true,
        val isLoading: Boolean = true,
        val isLoadingMore: Boolean = false,
        val error: ApiError? = null,
        val orders: List<Any?> = emptyList(),
        val page: Int = 1,
        val noMoreResults: Boolean = false,
        val totalNumberOfOrders: Int = 0,
    )

    /**
     * Written only through setState; each update replaces the whole State through copy.
     */
    private val uiState = MutableStateFlow(State())
    val mutableState: StateFlow<State> = uiState

    private val state
        get() = uiState.value

    private fun setState(state: State) {
        uiState.value = state
    }

    init {
        loadPage(state.page)
    }

    /**
     * Example: loading page 1 returns 10 orders, so page becomes 2 and noMoreResults stays false;
     * an empty page sets noMoreResults to true.
     */
    private fun loadPage(page: Int) {
        launch {
            Logger.info(TAG, "Requested my orders page = ${state.page}")

            when (val result = getOrders(page, ITEMS_PER_PAGE)) {
                is ApiResult.Success -> {
                    val pagedOrders = result.data
                    Logger.info(TAG, "Received my orders: $pagedOrders")

                    val orders = pagedOrders.orders
                    // The snapshot is taken after the suspending call returns, so the new orders
                    // are appended to the latest list and not to the list held when the request
                    // started.
                    val state = state
                    setState(
                        state.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = null,
                            orders = ImmutableList(state.orders + orders),
                            page = page + 1,
                            noMoreResults = orders.isEmpty(),
                            totalNumberOfOrders = pagedOrders.totalNumberOfOrders,
                        ),
                    )
                }

                is ApiResult.Failure -> {
                    val error = result.error
                    Logger.warn(TAG, "Received an error requesting orders: $error")
                    val state = state
                    // Orders and page are left unchanged, so a later request asks for the same
                    // page again.
                    setState(state.copy(isLoading = false, isLoadingMore = false, error = error))
                }
            }
        }
    }

    /**
     * The loading-more flag is set before the request starts, so the UI can show progress at the
     * end of the list.
     */
    fun loadMore() {
        Logger.debug(TAG, "onLoadMore: ${state.page}")

        launch {
            val state = state
            setState(
                state.copy(
                    isLoadingMore = true,
                    error = null,
                ),
            )

            // The copy above does not change page, so the captured snapshot still holds the next
            // page to fetch.
            loadPage(state.page)
        }
    }

    /**
     * With no orders loaded this counts as the initial load; otherwise it shows as loading more
     * below the existing list.
     */
    fun refresh() {
        val state = state
        setState(
            state.copy(
                isLoading = state.orders.isEmpty(),
                isLoadingMore = state.orders.isNotEmpty(),
                error = null,
            ),
        )

        // After a success state.page is one past the last loaded page, so this requests that page
        // and appends its orders.
        loadPage(state.page)
    }

    companion object {
        private const val TAG = "OrdersViewModel"
        /**
         * Page size sent with every request.
         */
        private const val ITEMS_PER_PAGE = 10
    }
}
