/*
 * Handles a (storeId, productId) pair by loading that product's fulfilment at the store and
 * writing the outcome into the view model's UI state. The loadingReviews flag is set true before
 * the load and cleared on both outcomes. A failure clears the selected renraRoId and resets the
 * fulfilment fields, so no data from an earlier store stays shown.
 */
package com.velnerix.products.details.viewmodels

import com.velnerix.coroutines.runAsync
import com.velnerix.coroutines.runTask
import com.mindera.lodge.Logger
import immutable.ImmutableList
import immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

// Loads the product's fulfilment at the selected store and puts it into the state.
class StoreUpdateCollector(
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        handleStoreUpdate(value)
    }

    private suspend fun handleStoreUpdate(data: Pair<String, String>) {
        // The pair order is store first, product second, matching what StoreSelectionCollector
        // emits.
        val (storeId, productId) = data
        Logger.info(
            "ProductDetailsViewModel",
            "Store updated: $storeId"
        )
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            loadingReviews = true
        )
        // await suspends this emit until the fulfilment call finishes, so the next pair is not
        // handled while one is still loading.
        val fulfilmentResult = runAsync {
            runTask {
                viewModel.storeFulfilmentUseCase.execute(productId, storeId)
            }
        }.await()

        when (fulfilmentResult) {
            is ApiResult.Success -> {
                val data = fulfilmentResult.data
                Logger.info(
                    "ProductDetailsViewModel",
                    "Store fulfilment: $data"
                )
                // Fields not listed, such as renraRoId and error, keep their earlier values.
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    loadingReviews = false,
                    fulfilmentFailed = false,
                    isHeavyItem = data.productInfo.isHeavy,
                    fulfilmentOptions = data.fulfilment.options,
                    addresses = data.fulfilment.addresses.toImmutableList(),
                    etaToStore = data.fulfilment.etaToStore
                )
            }
            is ApiResult.Failure -> {
                val error = fulfilmentResult.error
                Logger.warn(
                    "ProductDetailsViewModel",
                    "Store fulfilment error: $error"
                )
                // Example: on a failure for store "s1", the state ends with renraRoId "",
                // addresses empty, etaToStore 0 and fulfilmentFailed true, so the screen can tell
                // a failed load from one still running.
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    renraRoId = "",
                    loadingReviews = false,
                    fulfilmentFailed = true,
                    isHeavyItem = null,
                    fulfilmentOptions = null,
                    addresses = ImmutableList(),
                    etaToStore = 0,
                    error = error
                )
            }
        }
    }
}
