/*
 * Loads one store's details into Compose state and keeps its preferred flag matched to the
 * preferred-store id stream. At construction it reads the store id and an optional distance from
 * args. It then sends each preferred id through onEachLatest with fetchStore, which collects
 * getStore results into uiState, and afterwards marks the store preferred by comparing ids.
 * refresh fetches again with no preferred id, and selectStore passes a store id to setPreferred.
 */
package com.velnerix.stores.details.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.velnerix.coroutines.flow.onEachLatest
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.stores.domain.model.Distance
import com.velnerix.stores.domain.model.Store
import com.velnerix.stringArg
import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import nh.GetStoreUseCase
import nh.RenraRoRepository
import nh.PreferredStoreSource
import te.ApiResult

class StoreDetailViewModel(
    args: Map<Any, Any>,
    private val getStore: GetStoreUseCase,
    private val setPreferred: RenraRoRepository,
    private val preferredStore: PreferredStoreSource,
) : ViewModel() {

    private val storeId: String = args.stringArg(StoreIdKey)
    private val distance = args[DistanceKey] as? Distance
    /**
     * Store.EMPTY is compared by identity in the failure branch, so this initial instance means
     * "nothing loaded yet".
     */
    private val uiState = mutableStateOf(StoreDetailUiState(Store.EMPTY))
    val State: MutableState<StoreDetailUiState> get() = uiState

    object StoreIdKey
    object DistanceKey

    init {
        launch {
            preferredStore.preferredStoreId()
                .onEachLatest { preferredId -> fetchStore(storeId, distance, preferredId) }
                .collect { preferredId ->
                    uiState.value = uiState.value.let {
                        // A preferred id of "A" with store id "A" gives true; any other id, or
                        // null, gives false.
                        it.copy(store = it.store.copy(isPreferred = it.store.id == preferredId))
                    }
                }
        }
    }

    private suspend fun fetchStore(id: String, distance: Distance?, preferredStoreId: String?) =
        getStore(id)
            .onEach {
                if (it is ApiResult.Success) {
                    val (store, isFromCache) = it.value
                    Logger.debug("StoreDetailViewModel", "Stores request isFromCache($isFromCache) succeeded")
                    uiState.value = uiState.value
                        .copy(
                            store = store.copy(
                                isPreferred = preferredStoreId?.let { store.id == it }
                                    ?: store.isPreferred,
                                distance = distance,
                            ),
                            error = null,
                        )
                }
            }
            .onEach {
                if (it is ApiResult.Failure) {
                    val error = it.error
                    Logger.error("StoreDetailViewModel", error, "Stores request failure")
                    // Only surface the error while no store has been loaded yet
                    uiState.value = uiState.value.let {
                        // Once the state holds any store other than the EMPTY instance, the
                        // earlier error is kept and this one is only logged.
                        it.copy(error = if (it.store !== Store.EMPTY) it.error else error)
                    }
                }
            }
            .collect()

    fun refresh() {
        launch {
            fetchStore(storeId, distance, null)
        }
    }

    fun selectStore(store: Store) {
        launch {
            // Passes only the id of the given store.
            setPreferred(store.id)
        }
    }
}
