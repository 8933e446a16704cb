/*
 * Copies the location, page, stores and hasMore of each distinct locator state's store list into
 * the view model's Compose-backed listState, after logging the store count.
 */
package com.velnerix.stores.stores.viewmodel

import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class StoresFlowCollector(
    private val model: StoresListViewModel
) : FlowCollector<StoreLocatorState> {

    override suspend fun emit(value: StoreLocatorState) {
        Logger.info(
            StoresListViewModel.TAG,
            "initializeStoresFlow(${value.storeList.stores.size}) - ${value.storeList.hasMore}"
        )
        // Loading and error flags are left as they are here, because fetchStores sets them.
        model.listState = model.listState.copy(
            location = value.storeList.search.location,
            page = value.storeList.page,
            stores = value.storeList.stores,
            hasMore = value.storeList.hasMore
        )
    }
}
