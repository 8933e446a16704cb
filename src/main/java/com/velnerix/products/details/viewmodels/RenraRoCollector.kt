/*
 * Reacts to a nearest-store result for the product details screen. A success puts the first store
 * into the view model's UI state and selects it. A failure keeps the old store and shows the
 * picker with the error. Both paths clear loadingRenraRo.
 */
package com.velnerix.products.details.viewmodels

import com.velnerix.stores.domain.model.Store
import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import result.ApiResult

class RenraRoCollector(
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<ApiResult<Pair<List<Store>, Boolean>>> {

    override suspend fun emit(value: ApiResult<Pair<List<Store>, Boolean>>) {
        handleRenraRo(value)
    }

    private suspend fun handleRenraRo(result: ApiResult<Pair<List<Store>, Boolean>>) {
        when (result) {
            is ApiResult.Success -> {
                val (stores, canUpdate) = result.data
                // first() throws on an empty list, so a Success must carry at least one store, as
                // EmptyListCollector ensures when it sits upstream.
                val renraRo = stores.first()
                Logger.debug(
                    "ProductDetailsViewModel",
                    "Get nearest store received: ${renraRo.id} $canUpdate"
                )
                // The state is written before the store is selected, so the new id and name are
                // already in the state when selectStoreUseCase runs; canUpdate is only logged.
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        renraRoId = renraRo.id,
                        renraRoName = renraRo.name,
                        showRenraRo = false,
                        loadingRenraRo = false
                    )
                }
                viewModel.selectStoreUseCase.execute(renraRo.id)
            }
            is ApiResult.Failure -> {
                val error = result.error
                Logger.error(
                    "ProductDetailsViewModel",
                    error,
                    "Failed nearest store."
                )
                // The previous renraRoId and renraRoName stay, and the picker is shown
                // so a store can be chosen by hand.
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        showRenraRo = true,
                        loadingRenraRo = false,
                        error = error
                    )
                }
            }
        }
    }
}
