/*
 * Drives a stores screen that shows a map or list, a locality search box and a preferred store,
 * all held in one observable ViewState. Every public handler reads uiState.value, builds a changed
 * copy through the private helpers and writes it back, so helpers such as closeSearch and
 * displayLocation return states instead of publishing them. Typed text goes into searchQueryFlow,
 * and a debounced collector started in init turns it into locality predictions. Choosing a
 * locality or getting a user location moves the map marker and then fetches page 1 of stores at
 * that marker. A second collector re-marks the preferred store whenever its id changes.
 */
package com.velnerix.stores.stores.viewmodel

import com.velnerix.components.bottomsheet.BottomSheetState
import com.velnerix.domain.Location
import com.velnerix.getArg
import com.velnerix.hasArg
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInViewModelScope
import com.velnerix.locality.LocalitySearchResult
import com.velnerix.locality.LocalityType
import com.velnerix.stores.composables.LocationMarker
import com.velnerix.stores.domain.model.Store
import com.mindera.lodge.Logger
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import immutable.ImmutableList
import storedata.PreferredStoreSource
import storedata.StoreRepository
import result.ApiResult
import postcode.Postcode
import predictions.PredictionsRepository

class StoresViewModel(
    args: Map<String, Any>,
    private val stores: StoreRepository,
    private val predictions: PredictionsRepository,
    private val preferredStore: PreferredStoreSource
) : ViewModel() {
    /**
     * Used only as a key into args: its presence sets the initial hasLocationPermission.
     */
    object DismissedMarker
    /**
     * Used only as a key into args: when present, its value becomes the initial search term.
     */
    object IdleMarker

    /**
     * holds search input term, debounced 300 ms before calling the API.
     */
    private val searchQueryFlow = MutableStateFlow("")

    /**
     * The single source of truth for the screen; a new value replaces the whole ViewState, so each
     * writer must copy from the latest uiState.value to avoid losing other fields.
     */
    val uiState = MutableStateFlow(
        ViewState(
            isMapView = true,
            hasLocationPermission = args.hasArg(DismissedMarker),
            isLocationRequested = true,
            userLocation = null,
            storeList = StoreListState(
                locationMarker = LocationMarker.initial(),
                stores = ImmutableList(listOf())
            ),
            searchState = SearchState(
                isFocused = false,
                localityType = LocalityType.Empty,
                searchTerm = if (args.hasArg(IdleMarker)) args.getArg(IdleMarker)
                else "",
                searchResult = null
            ),
            bottomSheetState = BottomSheetState.Hidden
        )
    )

    /**
     * Both collectors run for the ViewModel's lifetime; searchQueryFlow must already be
     * initialised, which holds because it is declared above this block.
     */
    init {
        observeSearchQuery()
        launchPreferredStoreObserver()
    }

    /**
     * fetches list of available stores on the specified location.
     * @param page to support scrolling
     * @param location
     * */
    private suspend fun fetchStores(page: Int, location: Location?) {
        // Every shown caller passes page 1, and a success stores page + 1, so after a first load
        // the list holds page 2 as the next page.
        Logger.debug(TAG, "fetchStores($page)")
        // load preferred store id to tag a preferred outlet in the list
        val preferredStoreId = preferredStore.observePreferredStoreId().first()

        // The state is re-read for every emission, so changes made by other handlers between
        // emissions are kept rather than overwritten.
        stores.getStores(
            location = location,
            page = page,
            pageSize = PAGE_SIZE
        )
            .collect { response ->
                val currentState = uiState.value

                when (response) {
                    is ApiResult.Success -> {
                        // The data is a pair: first is the store list and second is the flag
                        // logged as isFromCache.
                        val stores = response.data
                        Logger.debug(TAG, "Stores request isFromCache(${response.data.second}) success ${stores.first}")
                        var selectedStore: Store? = null

                        // Only the store whose id equals the preferred id read above is copied
                        // with isPreferred = true; if none matches, selectedStore stays null and
                        // the previous selection is kept below.
                        val updatedStoreList = stores.first.map { store ->
                            if (store.storeId == preferredStoreId) {
                                store.copy(isPreferred = true).also { selectedStore = it }
                            } else {
                                store
                            }
                        }

                        // The list is replaced, not appended, so each success shows only this
                        // page's stores; isEmpty reflects the raw response list.
                        val storeListState = currentState.storeList.copy(
                            page = page + 1,
                            stores = ImmutableList(updatedStoreList),
                            error = null,
                            isEmpty = stores.first.isEmpty(),
                            isLoading = false,
                        )

                        // An open search (LocalityType.Search) is left open so a load does not
                        // close the search UI; any other type, including Empty, switches to
                        // Results.
                        uiState.value = currentState.copy(
                            storeList = storeListState,
                            searchState = currentState.searchState.copy(
                                localityType =
                                if (currentState.searchState.localityType != LocalityType.Search) {
                                    LocalityType.Results
                                } else {
                                    LocalityType.Search
                                }
                            ),
                            selectedStore = selectedStore ?: currentState.selectedStore
                        )
                    }
                    is ApiResult.Failure -> {
                        // On failure the existing stores stay visible; only the error is set and
                        // loading is cleared so the retry path can run.
                        val error = response.error
                        Logger.warning(TAG, error, "Stores request failure")
                        val storeList = currentState.storeList.copy(error = error, isLoading = false)
                        uiState.value = currentState.copy(storeList = storeList)
                    }
                }
            }
    }

    /**
     * When [ViewState.isLocationRequested] is set, flags the request and shows the
     * current location label as search term; otherwise opens the bottom sheet.
     */
    private fun handleLocationRequest(
        currentState: ViewState,
        currentLocationLabel: String
    ): ViewState {
        Logger.info(TAG, "handleLocationRequest($currentLocationLabel)")
        // If a request is already flagged, the label only fills the search box; otherwise the
        // bottom sheet is shown instead and the search term is untouched.
        return if (currentState.isLocationRequested) {
            currentState.copy(
                isLocationRequested = true,
                searchState = currentState.searchState.copy(
                    searchTerm = currentLocationLabel
                )
            )
        } else {
            currentState.copy(bottomSheetState = BottomSheetState.Visible)
        }
    }

    /**
     * Observe preferredStore and update uiState
     * */
    private fun launchPreferredStoreObserver() {
        // Runs for each emitted id, including the first one, so the list reflects the preferred
        // store as soon as it is known and after every change.
        launchInViewModelScope {
            preferredStore.observePreferredStoreId()
                .collect { selectedStoreId ->
                    val currentState = uiState.value
                    // Looks only in the currently loaded list; if the preferred store is not on
                    // it, selectedStore becomes null even if one was selected before.
                    val selectedStore = currentState.storeList.stores.firstOrNull {
                        it.storeId == selectedStoreId
                    }?.copy(isPreferred = true)
                    // SetPreferredStoreUseCase is applied twice: first with the store found in the
                    // list, then with the old selection whose isPreferred is true only when its id
                    // equals the new id.
                    val storesWithPreferred = SetPreferredStoreUseCase(
                        storeList = currentState.storeList.stores,
                        selectedStore = selectedStore
                    )
                    uiState.value = currentState.copy(
                        storeList = currentState.storeList.copy(
                            stores = ImmutableList(
                                SetPreferredStoreUseCase(
                                    storeList = storesWithPreferred,
                                    selectedStore = currentState.selectedStore?.copy(
                                        isPreferred = currentState.selectedStore.storeId == selectedStoreId
                                    )
                                )
                            )
                        ),
                        selectedStore = selectedStore
                    )
                }
        }
    }

    /**
     * search locality label as user types, debounce 300 milliseconds.
     *
     * @see FlowPreview
     */
    @OptIn(FlowPreview::class)
    private fun observeSearchQuery() {
        launchInViewModelScope {
            // A new value within 300 ms of the previous one cancels the pending one, so fast
            // typing sends one prediction request for the final text.
            searchQueryFlow.debounce(300)
                .collect { query ->
                    Logger.info(TAG, "flow received: $query")
                    // An empty query, for example after closeSearch clears the flow, clears the
                    // results instead of calling the API.
                    if (query.isNotEmpty()) {
                        Logger.debug(TAG, "before predictions $query, $SUPPORTED_COUNTRY_CODE")
                        val result =
                            predictions.getPredictions(
                                query,
                                SUPPORTED_COUNTRY_CODE
                            )
                        // The result is stored together with the query that produced it, so the UI
                        // can tell which term the predictions belong to.
                        if (result is ApiResult.Success) {
                            Logger.debug(TAG, "updateSearch success ${result.data}")
                            var currentState = uiState.value
                            uiState.value = currentState.copy(
                                searchState = currentState.searchState.copy(
                                    searchResult = LocalitySearchResult(
                                        searchTerm = query,
                                        prediction = ImmutableList(result.data),
                                        error = null
                                    )
                                )
                            )
                        } else if (result is ApiResult.Failure) {
                            // On failure the predictions are emptied and the error kept, so old
                            // suggestions from an earlier term do not stay on screen.
                            Logger.error(TAG, result.error, "updateSearch failed")
                            var currentState = uiState.value
                            uiState.value = currentState.copy(
                                searchState = currentState.searchState.copy(
                                    searchResult = LocalitySearchResult(
                                        searchTerm = query,
                                        prediction = ImmutableList(),
                                        error = result.error
                                    )
                                )
                            )
                        }
                    } else {
                        var currentState = uiState.value
                        uiState.value = currentState.copy(
                            searchState = currentState.searchState.copy(
                                searchResult = null
                            )
                        )
                    }
                }
        }
    }

    /**
     * Returns a new state but also clears searchQueryFlow as a side effect; about 300 ms later the
     * debounced collector writes searchResult = null again on the then-current state.
     */
    private fun closeSearch(currentState: ViewState): ViewState {
        Logger.info(TAG, "closeSearch()")
        searchQueryFlow.value = ""

        return currentState.copy(
            searchState = currentState.searchState.copy(
                localityType = if (currentState.storeList.stores.isEmpty()) {
                    LocalityType.Empty
                } else {
                    LocalityType.Results
                },
                searchTerm = "",
                searchResult = null
            )
        )
    }

    /**
     * Re-focuses the map camera on the selected locality's coordinates.
     * */
    private fun displayLocality(currentState: ViewState, locality: Postcode): ViewState {
        // Passes the locality's label so the search box shows it; the zoom stays at the default.
        Logger.info(TAG, "displayLocality($locality)")
        return displayLocation(
            currentState,
            locality.location,
            currentLocationLabel = locality.label
        )
    }

    /**
     * change store location, through search when user do a query or selecting current location.
     * */
    private fun displayLocation(
        currentState: ViewState,
        it: Location,
        zoom: Float = DISPLAY_STORE_SELECTION_MAP_ZOOM,
        currentLocationLabel: String? = null
    ): ViewState {
        Logger.info(TAG, "displayLocation($it, $currentLocationLabel)")
        // Only the marker is replaced; loading stores for it is up to the caller, which reads the
        // marker location back after publishing this state.
        return currentState.copy(
            storeList = currentState.storeList.copy(
                locationMarker = LocationMarker(it, null, zoom)
            ),
            searchState = currentState.searchState.copy(
                searchTerm = currentLocationLabel ?: currentState.searchState.searchTerm
            )
        )
    }

    /**
     * called from click retry button.
     * tries to get the first store page again.
     */
    fun onRetryClicked() {
        Logger.info(TAG, "onRetryClicked")
        // Retries page 1 at the current marker, so it reloads whatever location was last shown.
        launchInViewModelScope {
            uiState.value.storeList.let {
                fetchStores(1, it.locationMarker.location)
            }
        }
    }

    /**
     * show current request permission state,
     * true if the user has granted location permission.
     */
    fun permissionStateUpdated(granted: Boolean) {
        Logger.info(TAG, "LocationProvider permissionStateUpdated")
        var currentState = uiState.value
        // permissionRequested is set on every call, so the sheet opens only on the first denial: a
        // first call with granted = false shows it, while later calls keep the sheet state as it
        // is.
        uiState.value = currentState.copy(
            permissionRequested = true,
            hasLocationPermission = granted,
            bottomSheetState =
            if (granted || currentState.permissionRequested) currentState.bottomSheetState
            else BottomSheetState.Visible
        )
    }

    /**
     * Closes the search when the background behind it is clicked.
     */
    fun onSearchBackgroundClicked() {
        Logger.info(TAG, "onSearchBackgroundClicked()")
        var currentState = uiState.value
        // Same path as onCloseSearch: the shown query and the pending debounced query are both
        // cleared.
        uiState.value = closeSearch(currentState)
    }

    /**
     * - update searchState when the user selects the "searcher field" on the UI
     * - close search when the user unfocus the searchField, and there is no label/locality typed
     *   on the view
     *
     */
    fun updateFocus(isFocused: Boolean) {
        Logger.info(TAG, "updateFocus($isFocused" +
            " || ${uiState.value.searchState.searchTerm.isNotEmpty()}" +
            " || ${searchQueryFlow.value})")
        val currentState = uiState.value
        // Gaining focus clears the visible term so the user starts a fresh search; losing focus
        // keeps what is shown, such as a locality label.
        val searchTerm = if (isFocused) "" else
            currentState.searchState.searchTerm
        // A non-empty pending query keeps the Search type after focus is lost, so typed text does
        // not close the search; only an empty query and no focus fall back to Empty or Results.
        val localityType = if (isFocused || searchQueryFlow.value.isNotEmpty()) {
            LocalityType.Search
        } else {
            if (currentState.storeList.stores.isEmpty()) {
                LocalityType.Empty
            } else {
                LocalityType.Results
            }
        }

        uiState.value =
            currentState.copy(searchState = currentState.searchState.copy(
                isFocused = isFocused,
                localityType = localityType,
                searchTerm = searchTerm))
    }

    fun onSearchTextUpdated(searchTerm: String) {
        Logger.info(TAG, "onSearchTextUpdated($searchTerm)")
        var currentState = uiState.value
        // The visible term is updated at once, while the API is reached only through the debounced
        // flow set next.
        uiState.value = currentState.copy(
            searchState = currentState.searchState.copy(
                searchTerm = searchTerm
            )
        )
        // Setting the same string again does not emit, since a StateFlow ignores equal values.
        searchQueryFlow.value = searchTerm
    }

    fun updateTab(isMapView: Boolean) {
        Logger.info(TAG, "updateTab($isMapView)")
        val currentState = uiState.value
        // Switches between map and list without reloading stores.
        uiState.value = currentState.copy(isMapView = isMapView)
    }

    fun onUserLocationUpdated(location: Location) {
        Logger.info(TAG, "LocationProvider onUserLocationUpdated($location)")
        launchInViewModelScope {
            // Loading and page 1 are set before the marker moves, so the UI shows a spinner while
            // fetchStores is suspended.
            val currentState = uiState.value.copy(
                hasLocationPermission = true,
                isLocationRequested = false,
                userLocation = location,
                storeList = uiState.value.storeList.copy(
                    page = 1,
                    isLoading = true
                )
            )

            // Must be published before the fetch below, which reads the location back from the
            // marker in uiState.
            uiState.value = displayLocation(
                currentState,
                location
            )

            uiState.value.storeList.let {
                // The marker location here is the user location just set, so stores load around
                // the user.
                fetchStores(1, it.locationMarker.location)
            }
        }
    }

    fun onCloseSearch() {
        Logger.info(TAG, "onCloseSearch()")
        var currentState = uiState.value
        // Clears both the search state and the pending debounced query.
        uiState.value = closeSearch(currentState)
    }

    fun onRequestLocationClicked(currentLocationLabel: String) {
        Logger.info(TAG, "onRequestLocationClicked()")
        var currentState = uiState.value
        uiState.value = handleLocationRequest(
            currentState = if (currentState.searchState.localityType == LocalityType.Search) {
                closeSearch(currentState)
            } else {
                currentState
            },
            currentLocationLabel = currentLocationLabel
        )
    }

    /**
     * The locality's location becomes the marker and the fetch centre; the previous list stays
     * visible with isLoading set until the result arrives.
     */
    fun updateLocality(locality: Postcode) {
        Logger.info(TAG, "updateLocality($locality) and fetch stores")
        launchInViewModelScope {
            var currentState = uiState.value

            currentState = currentState.copy(
                storeList = currentState.storeList.copy(isLoading = true)
            )

            // closeSearch runs before displayLocality because it clears the search term; in the
            // other order the locality label would be wiped.
            uiState.value = displayLocality(
                closeSearch(currentState),
                locality = locality
            )

            uiState.value.storeList.let {
                fetchStores(1, it.locationMarker.location)
            }
        }
    }

    companion object {
        private const val TAG = "StoresViewModel"
        /**
         * Requested page size for each stores call.
         */
        private const val PAGE_SIZE = 20
        /**
         * Zoom used by displayLocation when a caller passes none, which holds for every shown
         * caller.
         */
        private const val DISPLAY_STORE_SELECTION_MAP_ZOOM = 11f

        /**
         * Country codes sent with every prediction request to limit which localities are
         * suggested.
         */
        private val SUPPORTED_COUNTRY_CODE =
            ImmutableList(listOf("gb", "im", "gg", "je", "ie"))
    }
}
