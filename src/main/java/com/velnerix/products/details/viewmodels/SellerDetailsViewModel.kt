/*
 * Loads one seller by the id passed in args and keeps loading, data, cache origin and error
 * together in one Compose state snapshot. Construction and each retry start a new collection of
 * the use case flow through cacheFirst. SellerLoadCollector folds each emitted result into that
 * state.
 */
package com.velnerix.products.details.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.velnerix.argOf
import com.velnerix.coroutines.flow.cacheFirst
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.FlowCollector
import lf.ApiError
import ng.Seller
import og.GetSellerUseCase
import te.ApiResult

class SellerDetailsViewModel(
    args: Map<*, *>,
    private val seller: GetSellerUseCase
) : ViewModel() {

    object SellerIdKey

    /**
     * Read once from args under SellerIdKey, so every load and retry fetches the same seller.
     */
    private val sellerId = args.argOf(SellerIdKey)

    var state by mutableStateOf(SellerDetailsState())
        private set

    init {
        loadSeller()
    }

    fun onRetryLoadSeller() {
        loadSeller()
    }

    private fun loadSeller() {

        launch {

            // Any previous seller and error stay in state until the first emission replaces them.
            state = state.copy(
                isLoading = true,
                isRefreshing = false
            )

            seller
                .execute(sellerId = sellerId)
                .cacheFirst()
                .collect(SellerLoadCollector())
        }
    }

    private inner class SellerLoadCollector : FlowCollector<ApiResult<Pair<Seller, Boolean>, ApiError>> {

        override suspend fun emit(value: ApiResult<Pair<Seller, Boolean>, ApiError>) {

            when (value) {
                is ApiResult.Success -> {
                    // The Boolean in the pair is stored as isFromCache, and a success always
                    // clears the error.
                    val (sellerResult, isFromCache) = value.value
                    Logger.debug("SellerDetailsViewModel", "onLeft isFromCache($isFromCache) $sellerResult")

                    state = state.copy(
                        isLoading = false,
                        seller = sellerResult,
                        isRefreshing = false,
                        isFromCache = isFromCache,
                        error = null
                    )
                }

                is ApiResult.Failure -> {
                    val error = value.value

                    Logger.debug("SellerDetailsViewModel", "onRight $error")

                    // Keep the cached seller and its flag if one is currently shown.
                    val keepRefreshing =
                        (state.isFromCache && state.seller != null)

                    state = state.copy(
                        isLoading = false,
                        seller = if (keepRefreshing) state.seller else null,
                        isRefreshing = if (keepRefreshing) state.isRefreshing else true,
                        isFromCache = false,
                        error = error
                    )
                }
            }
        }
    }
}
