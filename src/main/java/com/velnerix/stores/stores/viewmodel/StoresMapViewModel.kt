/*
 * Keeps the map screen's state for a store locator and keeps it in step with a shared
 * StoreLocatorState flow passed in through args. Camera moves push viewport bounds into
 * locationBounds, where one observer removes duplicates, waits 500 ms and skips boxes inside the
 * last one before fetching the stores in that box. Fetch results are written to mapState, and the
 * matching preferred store also goes to the shared flow. Other observers copy camera, selection
 * and bottom-sheet changes back from the shared flow. All observers are started from init, so the
 * shared flow must be in args before construction.
 */
package com.velnerix.stores.stores.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.velnerix.components.bottomsheet.BottomSheetState
import com.velnerix.domain.Location
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.stores.composables.LocationMarker
import com.velnerix.stores.composables.MapBounds
import com.velnerix.stores.domain.model.Store
import com.mindera.lodge.Logger
import immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import result.ApiResult
import usecases.PreferredStoreSource
import usecases.StoresWithinBoxRepository

class StoresMapViewModel(
    args: Map<Any, Any>,
    private val storesWithinBox: StoresWithinBoxRepository,
    private val preferredStore: PreferredStoreSource
) : ViewModel() {

    /**
     * Key under which args must hold a MutableStateFlow<StoreLocatorState>; the unchecked cast
     * below makes construction fail if it is missing.
     */
    object StateKey

    /**
     * Starts as an all-zero pair that drop(1) in observeCameraBounds skips; a retry before any
     * real bounds arrive fetches with this pair.
     */
    private var locationBounds = MutableStateFlow(Location(0.0, 0.0) to Location(0.0, 0.0))

    private val storeLocatorState = args[StateKey] as MutableStateFlow<StoreLocatorState>

    var mapState: StoresMapState by mutableStateOf(
        StoresMapState(
            camera = LocationMarker.default(),
            stores = ImmutableList(),
            bottomSheetState = BottomSheetState.Hidden
        )
    )

    init {
        observeCameraBounds()
        observeStoreState()
        observeStores()
    }

    /**
     * The camera updates at once, but bounds are published only when non-null; a null leaves the
     * last box in place for fetching and retry.
     */
    fun updateCamera2(cameraPosition: LocationMarker, bounds: MapBounds?) {
        Logger.info("StoresMapViewModel", "updateCamera($cameraPosition)")
        mapState = mapState.copy(camera = cameraPosition)
        bounds?.let {
            launch {
                locationBounds.emit(bounds.topLeft to bounds.bottomRight)
            }
        }
    }

    private suspend fun fetchStoresWithBox(topLeft: Location, bottomRight: Location) {
        Logger.debug("StoresViewModel", "fetchStoresWithBox")
        // Only the current preferred id is read here; later changes reach mapState through
        // PreferredStoreCollector instead.
        val preferredId = preferredStore.observe().first()
        storesWithinBox.fetchStores(topLeft, bottomRight)
            .collect(WithinBoxCollector(preferredId))
    }

    fun onCancelClick2() {
        Logger.info("StoresViewModel", "onCancelClick()")
        mapState = mapState.copy(
            camera = LocationMarker.default(),
            bottomSheetState = BottomSheetState.Hidden
        )
    }

    fun selectStore2(bounds: MapBounds) {
        Logger.info("StoresMapViewModel", "selectStore($bounds)")
        // Sets zoom to 0 and clears the focused store.
        mapState = mapState.copy(
            camera = mapState.camera.copy(bounds = bounds, zoom = 0f),
            focusedStore = null
        )
    }

    fun onRetryClicked() {
        launch {
            Logger.info("StoresViewModel", "onRetryClicked")
            // Reuses the last emitted bounds directly, bypassing the debounce and the containment
            // filter.
            val bounds = locationBounds.value
            fetchStoresWithBox(bounds.first, bounds.second)
        }
    }

    fun onSelectedStoreUpdated2(store: Store?) {
        Logger.info("StoresMapViewModel", "onSelectedStoreUpdated($store)")
        val location = store?.location
        // The focused store is replaced even when it is null, but the camera moves only when the
        // store has a location.
        val camera = if (store == null || location == null) {
            mapState.camera
        } else {
            mapState.camera.copy(location = location)
        }
        mapState = mapState.copy(
            camera = camera,
            focusedStore = store
        )
    }

    fun onSettingsClicked() {
        Logger.info("StoresViewModel", "onSettingsClicked")
        // Hides only the local sheet; the shared flow's bottomSheetState is left unchanged.
        mapState = mapState.copy(bottomSheetState = BottomSheetState.Hidden)
    }

    /**
     * Publishes the updated bottom sheet state on the shared state flow
     * so that other listeners can react accordingly.
     */
    fun onBottomSheetUpdated2(bottomSheetState: BottomSheetState) {
        Logger.info("StoresViewModel", "onBottomSheetUpdated($bottomSheetState)")
        // The local sheet is not set here; it changes when the third collector in
        // observeStoreState sees the new value.
        storeLocatorState.value = storeLocatorState.value.copy(
            bottomSheetState = bottomSheetState
        )
    }

    /**
     * Runs on every preferred-id emission. It flags the loaded store with that id, then the
     * focused store with isPreferred set by an id match, and passes each through markPreferred.
     * selectedStore becomes null when no loaded store has the id.
     */
    private inner class PreferredStoreCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Takes a snapshot so both markPreferred steps read the same stores and focused store.
            val mapState = mapState
            val preferredStore = mapState.stores.firstOrNull { it.id == value }
                ?.copy(isPreferred = true)

            val storesWithPreference = markPreferred(
                mapState.stores,
                preferredStore
            )

            val focusedStore = mapState.focusedStore
                ?.let { it.copy(isPreferred = it.id == value) }

            val updatedStores = markPreferred(
                storesWithPreference,
                focusedStore
            )

            this@StoresMapViewModel.mapState = mapState.copy(
                stores = ImmutableList(updatedStores),
                selectedStore = preferredStore
            )
        }
    }

    private fun observeCameraBounds() {
        var lastLocation = mapState.camera

        // Both ends start null, so the first bounds after the initial value always pass the
        // filter.
        var lastBounds = (null as Location?) to (null as Location?)

        launch {
            // Example: last box topLeft (lon 10, lat 50), bottomRight (lon 20, lat 40); a new box
            // (12, 48)-(18, 42) is strictly inside and is dropped. Dropped boxes do not update
            // lastBounds, and a shared edge fails the strict check and passes.
            locationBounds.distinctUntilChanged()
                .drop(1)
                .debounce(500L)
                // Skip bounds that lie strictly inside the last fetched bounds.
                .filter {
                    (lastBounds.first == null || lastBounds.second == null) || (
                        lastBounds.first!!.longitude < it.first.longitude &&
                            lastBounds.second!!.longitude > it.second.longitude &&
                            lastBounds.first!!.latitude > it.first.latitude &&
                            lastBounds.second!!.latitude < it.second.latitude
                        ).not()
                }
                .collect {
                    Logger.info(
                        "StoresMapViewModel", "initializeCameraLocationFlow $it -> ${mapState.camera}"
                    )
                    // Fetches only if the camera changed since the previous passing bounds, so the
                    // first bounds arriving while the camera is still the default fetch nothing.
                    // The fetch runs in its own coroutine.
                    if (lastLocation != mapState.camera) {
                        launch {
                            fetchStoresWithBox(it.first, it.second)
                        }
                    }
                    // Both are updated for each box that passes the filter, even when no fetch was
                    // started.
                    lastLocation = mapState.camera
                    lastBounds = it
                }
        }
    }

    private fun observeStores() {
        launch {
            preferredStore.observe().collect(PreferredStoreCollector())
        }
    }

    private fun observeStoreState() {
        launch {
            // Removes repeats by camera location and loadStatus only, so changes to other fields
            // do not re-run this copy.
            storeLocatorState.distinctUntilChanged { old, new ->
                old.mapState.camera.location == new.mapState.camera.location &&
                    old.mapState.loadStatus == new.mapState.loadStatus
            }.collect {
                // Copies only camera, selection and refresh flags; the stores list is used just as
                // a non-empty check.
                if (it.mapState.loadStatus == 2 &&
                    it.mapState.stores.isNotEmpty()
                ) {
                    Logger.info("StoresMapViewModel", "initializeStoresFlow(${it.mapState.stores.size}) - $it")
                    mapState = mapState.copy(
                        camera = it.mapState.camera,
                        selectedStore = it.selectedStore,
                        isFromCache = it.isFromCache,
                        isRefreshing = it.isRefreshing
                    )
                }
            }
        }
        launch {
            // When a selection changes clear the focused store.
            storeLocatorState.distinctUntilChanged { old, new ->
                old.selection.id == new.selection.id
            }.collect {
                // distinctUntilChanged lets the first value through, so the focused store is also
                // cleared once when collection starts.
                mapState = mapState.copy(focusedStore = null)
            }
        }
        launch {
            storeLocatorState.distinctUntilChanged { old, new ->
                old.bottomSheetState == new.bottomSheetState
            }.collect {
                // Also runs for the first value, so the local sheet starts from the shared flow's
                // state.
                mapState = mapState.copy(bottomSheetState = it.bottomSheetState)
            }
        }
    }

    private inner class WithinBoxCollector(private val preferredId: String) :
        FlowCollector<ApiResult<Pair<List<Store>, Boolean>>> {
        override suspend fun emit(value: ApiResult<Pair<List<Store>, Boolean>>) {
            when (value) {
                is ApiResult.Success -> {
                    val data = value.value.first
                    Logger.debug("StoresViewModel", "Stores within box request isFromCache(${value.value.second}) success $data")
                    var updatedPreferred: Store? = null
                    // If several stores share preferredId, updatedPreferred holds the last one.
                    val stores = data.map { store ->
                        if (store.id == preferredId) {
                            store.copy(isPreferred = true).also {
                                updatedPreferred = it
                            }
                        } else {
                            store
                        }
                    }
                    // The second element of the result, logged as isFromCache, is not stored in
                    // mapState.
                    mapState = mapState.copy(
                        isLoading = false,
                        stores = ImmutableList(stores),
                        error = null
                    )
                    // Keeps the existing selectedStore when no fetched store matches preferredId.
                    storeLocatorState.value = storeLocatorState.value.let {
                        it.copy(
                            selectedStore = updatedPreferred ?: it.selectedStore
                        )
                    }
                }
                is ApiResult.Failure -> {
                    Logger.e("StoresViewModel", value.error, "Stores within box request failure")
                    // Leaves the previously loaded stores on the map and only records the error.
                    mapState = mapState.copy(isLoading = false, error = value.error)
                }
            }
        }
    }

    companion object
}
