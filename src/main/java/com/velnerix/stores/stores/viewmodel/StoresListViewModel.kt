/*
 * Loads the store list page by page into a shared locator state flow that is passed in through
 * args, and mirrors it into listState. Each successful page is appended to the shared store list,
 * and a distinct-until-changed collector copies that list into listState for the UI. listState
 * tracks loading, error and the next page by itself. The fetch path reads the preferred store id
 * to mark the matching store as selected, while selectStore only persists a new preferred id.
 */
package com.velnerix.stores.stores.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.stores.composables.LocationMarker
import com.velnerix.stores.domain.model.Store
import com.mindera.lodge.Logger
import immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import result.ApiResult
import storedata.NearestStoreRepository
import storedata.PreferredStoreSource
import storedata.StoreRepository2

class StoresListViewModel(
    args: Map<Any?, Any?>,
    private val stores: StoreRepository2,
    private val preferredStore: PreferredStoreSource,
    private val setPreferred: NearestStoreRepository
) : ViewModel() {

    companion object {
        internal const val TAG = "StoresListViewModel"

        /**
         * Page size sent to the repository; a page that returns at least this many stores means
         * more may follow.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }

    // Key under which the shared locator state flow is passed in args
    object AppEvent

    /**
     * Unchecked cast: args must hold a MutableStateFlow of StoreLocatorState under AppEvent, and
     * every other holder of that flow sees the writes made here.
     */
    private val state: MutableStateFlow<StoreLocatorState> = args[AppEvent] as MutableStateFlow<StoreLocatorState>

    var listState by mutableStateOf(
        StoresListState(
            location = LocationMarker.defaultMarker().location,
            stores = ImmutableList()
        )
    )

    /**
     * Collection starts at construction, so listState follows the shared list from the first
     * emission on.
     */
    init {
        observeStoreState()
    }

    private suspend fun fetchStores(page: Int) {
        Logger.debug(TAG, "fetchStores($page)")

        // The page advances before the request; for example, fetching page 0 leaves 1 as the next
        // page to load, and the failure branch restores it.
        listState = listState.copy(page = page + 1, IsLoading = true)

        // Takes a single snapshot of the preferred id; a later change only applies on the next
        // fetch, which re-maps the whole accumulated list.
        val preferredStoreId = preferredStore.preferredStoreIds().first()
        val response = stores.fetchStores(
            listState.location,
            page = page,
            pageSize = StoresListViewModel.DEFAULT_PAGE_SIZE
        ).first()

        when (response) {
            is ApiResult.Success -> {
                val (stores, isFromCache) = response.value

                Logger.debug(TAG, "Stores request isFromCache($isFromCache) success $stores")

                // Ends as the last store that matches the preferred id; if none matches it stays
                // null, and the previous selection is kept.
                var selectedStore: Store? = null

                // Appends the new page and marks the preferred store as selected
                val updatedStoreList = state.value.storeList
                    .copy(
                        stores = ImmutableList(
                            state.value.storeList
                                .stores
                                .plus(stores)
                                .map { store ->
                                    if (store.id == preferredStoreId) {
                                        store.copy(isSelected = true)
                                            .also {
                                                selectedStore = it
                                            }
                                    } else {
                                        store
                                    }
                                }
                        ),
                        page = page + 1,
                        hasMore = stores.size >= StoresListViewModel.DEFAULT_PAGE_SIZE,
                        error = null,
                        isLoading = false
                    )

                // When the store list differs, writing the shared flow triggers
                // StoresFlowCollector, which copies stores, page and hasMore into listState.
                state.value = state.value.copy(
                    storeList = updatedStoreList,
                    selectedStore = selectedStore ?: state.value.selectedStore
                )

                listState = listState.copy(
                    IsLoading = false,
                    error = null
                )
            }

            is ApiResult.Failure -> {
                Logger.error(TAG, response.error, "Stores request failure")
                // Restores page to the failed one so the next onLoadMore retries it; the stores
                // already loaded are left as they are.
                listState = listState.copy(
                    page = page,
                    IsLoading = false,
                    error = response.error
                )
            }
        }
    }

    private fun observeStoreState() {
        // StoresEqualityComparator keeps changes that only touch fields outside storeList, such as
        // selectedStore, from reaching listState.
        launch {
            state
                .distinctUntilChanged(StoresEqualityComparator)
                .collect(StoresFlowCollector(this@StoresListViewModel))
        }
    }

    fun onLoadMore() {
        Logger.info(TAG, "onLoadMore")
        launch {
            listState = listState.copy(
                error = null
            )
            // Requests listState.page, which is one past the page last requested.
            fetchStores(listState.page)
        }
    }

    fun selectStore(store: Store) {
        Logger.info(TAG, "selectStore($store)")
        launch {
            // Nothing in this class updates selection marks here; they are set during fetchStores.
            setPreferred.setPreferredStore(store.id)
        }
    }
}
