/*
 * Loads product reviews page by page into a Compose state, which is replaced only with modified
 * copies. fetchReviews sets the loading flag and calls the reviews use case with the state's page,
 * sort order and filter. It then appends the results and advances the page, or stores the error.
 * loadMore continues from the current page. selectSortingOption resets to page 1 with an empty
 * list, marks the matching option as selected and fetches again.
 */
package com.velnerix.products.details.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import api.ApiResult
import collections.ImmutableList
import com.velnerix.getInt
import com.velnerix.getString
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.products.details.composables.reviews.ReviewSortOption
import com.mindera.lodge.Logger
import reviews.GetReviewsUseCase

internal class ProductReviewsViewModel(
    args: Map<String, Any?>,
    getReviews: GetReviewsUseCase
) : ViewModel() {
    private val getReviewsUseCase: GetReviewsUseCase = getReviews

    // Key of the product id in the screen arguments
    object ProductIdKey
    private val productId = args.getString(ProductIdKey)

    // Key of the integer argument that decides whether reviews are fetched on start
    object PageKey
    /**
     * This value only decides whether to fetch on start. The page that is requested always comes
     * from the state.
     */
    private val initialPage = args.getInt(PageKey)

    private val reviewsState: MutableState<ProductReviewsState> = mutableStateOf(
        ProductReviewsState()
    )

    init {
        // A value of zero or below loads nothing until loadMore or selectSortingOption is called.
        // Any positive value, such as 3, still requests state.page.
        if (initialPage > 0) fetchReviews(this.state.page)
    }

    val state: ProductReviewsState
        get() = reviewsState.value

    private fun setState(newState: ProductReviewsState) {
        reviewsState.value = newState
    }

    /**
     * The request reads state.page inside the coroutine, while `page` only feeds the log and the
     * next page value. Every caller here passes state.page, so for page 2 the request asks for
     * page 2 and page 3 is stored.
     */
    private fun fetchReviews(page: Int) {
        Logger.debug(tag = "ProductReviewsViewModel", message = "fetchReviews($page)")
        setState(state.copy(isLoading = true, error = null))

        launch {
            // Each request asks for a fixed 20 reviews.
            val result = getReviewsUseCase(
                productId = productId,
                page = state.page,
                pageSize = 20,
                sortOrder = state.sortOrder,
                reviewFilter = state.reviewFilter
            )

            when (result) {
                is ApiResult.Success -> {
                    Logger.debug("ProductReviewsViewModel", "Reviews request success ${result.data}")
                    // New reviews are added after the existing ones. With 20 kept and 0 returned,
                    // hasReviews stays true but noResults becomes true, because noResults reflects
                    // only the latest response.
                    val newReviews = state.reviews.plus(result.data)
                    setState(
                        state.copy(
                            page = page + 1,
                            isLoading = false,
                            resetList = false,
                            hasReviews = newReviews.isNotEmpty(),
                            error = null,
                            reviews = ImmutableList(newReviews),
                            noResults = result.data.isEmpty()
                        )
                    )
                }
                is ApiResult.Failure -> {
                    Logger.exception(
                        "ProductReviewsViewModel",
                        result.error,
                        "Reviews request failure for page ${state.page}"
                    )
                    // The page number and the existing reviews are kept, so a later loadMore
                    // requests the same page again.
                    setState(state.copy(isLoading = false, resetList = false, error = result.error))
                }
            }
        }
    }

    fun loadMore() {
        Logger.info(tag = "ProductReviewsViewModel", message = "onLoadMore")
        launch {
            setState(
                state.copy(
                    error = null
                )
            )
            // After a success, state.page already points at the next unloaded page.
            fetchReviews(page = state.page)
        }
    }

    fun selectSortingOption(option: ReviewSortOption) {
        Logger.info(tag = "ProductReviewsViewModel", message = "onSortingOptionClick: $option")
        launch {
            val currentState = state
            // Clearing the list and setting page 1 makes the next fetch rebuild the list from the
            // start. An option counts as selected only when both its sort order and its filter
            // match.
            val newState = currentState.copy(
                page = 1,
                sortOrder = option.sortOrder,
                reviewFilter = option.reviewFilter,
                resetList = true,
                error = null,
                reviews = ImmutableList(),
                noResults = false,
                sortingOptions = ImmutableList(
                    currentState.sortingOptions.map { optionState ->
                        optionState.copy(
                            isSelected = option.sortOrder == optionState.sortOrder &&
                                    option.reviewFilter == optionState.reviewFilter
                        )
                    }
                )
            )
            setState(newState)
            fetchReviews(page = state.page)
        }
    }

    companion object
}
