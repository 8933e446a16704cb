/*
 * Backs a stock search screen as a Compose-observed view model. The navigation args seed the first
 * state, and the search location comes from one of three places: the args, the first place
 * prediction for the query, or reverse geocoding of a device location. Paged store stock is then
 * fetched for that location. Three collectors run for the model's lifetime, feeding connectivity,
 * debounced query predictions and the preferred store id into the same state. Every change
 * replaces the immutable FindMoreStockUiState held in mutableUiState with a copy. predictionJob
 * and searchJob are cancelled and reassigned so that only the latest run writes results.
 */
package com.velnerix.products.details.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.velnerix.analytics.Analytics
import com.velnerix.coroutines.execute
import com.velnerix.domain.Location
import com.velnerix.getBoolean
import com.velnerix.getString
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.locality.LocalityState
import com.velnerix.stores.domain.model.Store
import com.mindera.lodge.b_2
import connectivity.ConnectivityObserver
import errors.ApiError
import events.StockSearchNoQuery
import events.StockSearchNoResults
import events.StockSearchResults
import geocoding.AddressRepository
import geocoding.PredictionsRepository
import immutable.ImmutableList
import immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.withContext
import places.Postcode
import result.ApiResult
import stock.PreferredStoreSource
import stock.SetPreferredStoreUseCase
import stock.StoresListState

class FindMoreStockViewModel(
    args: Map<Any, Any>,
    private val getConnectivity: ConnectivityObserver,
    private val getAddress: AddressRepository,
    private val predictions: PredictionsRepository,
    private val stocks: StoresListState,
    private val setPreferred: SetPreferredStoreUseCase,
    private val preferredStore: PreferredStoreSource,
) : ViewModel() {
    /**
     * Runs stock fetches one at a time on the Default pool, so two fetches never execute in
     * parallel even when a new search starts before the old one unwinds.
     */
    private val searchDispatcher = Dispatchers.Default.limitedParallelism(1)
    /**
     * The QueryKey argument is passed unchanged to every stocks.fetch call; it is separate from
     * the editable query text in the state.
     */
    private val initialQuery: String = args.getString(QueryKey)
    /**
     * Feeds the debounced prediction collector; init overwrites the empty start value with the
     * postcode argument.
     */
    private val queryFlow = MutableStateFlow("")
    private var searchJob: Job? = null
    private var predictionJob: Job? = null

    /**
     * Must be assigned in the first init block, because the uiState delegate declared below reads
     * this property when it is initialised.
     */
    private var mutableUiState: MutableState<FindMoreStockUiState>

    init {
        val useCurrentLocation = args.getBoolean(UseCurrentLocationKey)
        // A passed location is ignored in current-location mode, since the device location arrives
        // later through selectLocation.
        val location = if (!useCurrentLocation) {
            args[LocationKey] as? Location
        } else {
            null
        }

        val query = if (!useCurrentLocation) {
            args.getString(PostcodeKey)
        } else {
            ""
        }

        queryFlow.value = query

        val isSearching = useCurrentLocation || query.isNotEmpty()
        // Without a passed location, a NaN coordinate pair is used so searchLocation is never null
        // here; later branches test it with isValid().
        val searchLocation = location ?: Location(Double.NaN, Double.NaN)
        // Example: a location passed with an empty postcode gives isFetchingAddress true and
        // isSearching false; a location plus a postcode gives the reverse.
        val isFetchingAddress = location != null && query.isEmpty()

        mutableUiState = mutableStateOf(
            FindMoreStockUiState(
                query = query,
                isSearching = isSearching,
                useCurrentLocation = useCurrentLocation,
                isLocating = useCurrentLocation,
                isFetchingAddress = isFetchingAddress,
                searchLocation = searchLocation,
            ),
        )
    }

    /**
     * The getValue delegate reads mutableUiState.value on every access, so uiState always returns
     * the newest copy rather than the value at construction.
     */
    val uiState: FindMoreStockUiState by mutableUiState

    init {
        // The collectors start before the initial search decision, so predictions and
        // preferred-store marking follow any state the search produces.
        launch { observeConnectivity() }
        launch { loadPreferredStores() }
        launch { observeQuery() }

        val currentState = uiState

        when {
            // A non-empty query with a usable location fetches stock at once; otherwise the query
            // text is resolved into a location through predictions.
            currentState.query.isNotEmpty() -> if (currentState.searchLocation.isValid()) {
                restartStockFetch()
            } else {
                predictionJob = launch {
                    // Any result without predictions is handled as a failure
                    val predictionsResult = predictions
                        .predict(currentState.query, UK_COUNTRY_CODES)
                        .let {
                            // An empty prediction list is turned into a Validation failure so both
                            // cases share the failure path below.
                            if (it is ApiResult.Success && it.data.isNotEmpty()) {
                                it
                            } else {
                                ApiResult.Failure(
                                    ApiError.Validation("List is empty."),
                                )
                            }
                        }

                    if (predictionsResult is ApiResult.Success) {
                        mutableUiState.value = mutableUiState.value.copy(
                            searchLocation = predictionsResult.data.first().location
                        )
                        // Called after the copy so that restartStockFetch snapshots the newly
                        // predicted location.
                        restartStockFetch()
                    }

                    if (predictionsResult is ApiResult.Failure) {
                        val error = predictionsResult.error

                        // takeUnless hides the synthetic Validation error, so an empty result only
                        // raises searchError, while real API errors also reach the locality state.
                        mutableUiState.value = mutableUiState.value.copy(
                            isSearching = false,
                            searchError = true,
                            localityState = LocalityState(
                                results = ImmutableList(),
                                error = error.takeUnless { it is ApiError.Validation },
                            ),
                        )
                    }
                }
            }

            // Current-location mode with a usable location reverse-geocodes it; without one,
            // nothing starts until selectLocation supplies a location.
            currentState.useCurrentLocation && currentState.searchLocation.isValid() -> {
                fetchAddressForLocation(currentState.searchLocation)
            }
        }
    }

    private suspend fun observeConnectivity() = getConnectivity
        .observe()
        .collect(ConnectivityCollector())

    /**
     * Only a value left unchanged for 300 ms reaches the prediction request. Being a StateFlow,
     * queryFlow also skips re-emitting a value equal to the current one.
     */
    private suspend fun observeQuery() = queryFlow
        .debounce(300L)
        .collect(QueryCollector())

    private suspend fun loadPreferredStores() = preferredStore
        .observe()
        .collect(PreferredStoreCollector())


    /**
     * Stored in predictionJob so that selectLocality, selectLocation, resetSearch and
     * setRefreshing can cancel a pending address lookup.
     */
    private fun fetchAddressForLocation(location: Location) {
        predictionJob = launch {
            // Skips the lookup whenever the query already holds text at the time the job starts.
            if (uiState.query.isNotEmpty()) return@launch

            mutableUiState.value = mutableUiState.value.copy(isFetchingAddress = true)

            when (val addressResult = getAddress.getAddress(location, UK_COUNTRY_CODES)) {
                is ApiResult.Success -> {
                    // The address is applied only if the user has not interacted meanwhile and the
                    // screen is still in current-location mode; otherwise the result is logged and
                    // dropped.
                    if (!uiState.hasUserInteracted && uiState.useCurrentLocation) {
                        val currentAddress = addressResult.data.firstOrNull()?.formattedAddress.orEmpty()

                        if (currentAddress.isEmpty()) {
                            b_2.a.c("FindMoreStockViewModel", "Received empty address")

                            // A blank address clears the store list and flags locationError
                            // instead of searching.
                            mutableUiState.value = mutableUiState.value.copy(
                                query = currentAddress,
                                isSearching = false,
                                locationError = true,
                                isFetchingAddress = false,
                                currentLocation = location,
                                stores = ImmutableList(),
                                searchLocation = location,
                            )
                        } else {
                            // Pushing the address into queryFlow makes the debounced collector
                            // fetch predictions for it.
                            queryFlow.value = currentAddress

                            mutableUiState.value = mutableUiState.value.copy(
                                query = currentAddress,
                                isSearching = true,
                                isFetchingAddress = false,
                                currentLocation = location,
                                searchLocation = location,
                            )

                            restartStockFetch()
                        }
                    } else {
                        b_2.a.c("FindMoreStockViewModel", "User interaction detected. Ignoring result.")
                    }
                }

                is ApiResult.Failure -> {
                    val error = addressResult.error

                    b_2.a.j("FindMoreStockViewModel", error, "Failed to get address")

                    // The failure is shown only if the user has not interacted; query is copied
                    // unchanged, so any typed text stays.
                    if (!uiState.hasUserInteracted) {
                        val currentState = mutableUiState.value

                        mutableUiState.value = currentState.copy(
                            error = error,
                            query = currentState.query,
                            isSearching = false,
                            isFetchingAddress = false,
                            currentLocation = location,
                            localityState = null,
                        )
                    }
                }
            }
        }
    }

    private fun restartStockFetch() {
        // Snapshot taken before launching, so the fetch uses the page and location in effect at
        // call time, even if later calls change them.
        val searchState = uiState

        // Cancelling the previous search keeps an older response from overwriting a newer one.
        searchJob?.cancel()
        searchJob = launch {
            // searchLocation becomes null when QueryCollector receives an empty query.
            if (searchState.searchLocation == null) {
                val invalidLocationError = ApiError.Unknown(
                    cause = IllegalArgumentException("Location is missing"),
                )

                b_2.a.j("FindMoreStockViewModel", invalidLocationError, "Fetch store requires a valid search location")

                mutableUiState.value = mutableUiState.value.copy(
                    error = invalidLocationError,
                    isSearching = false,
                    locationError = true,
                )

                return@launch
            }

            ensureActive()

            val stocksResult = withContext(searchDispatcher) {
                execute {
                    // Requests 25 stores for the snapshot's page.
                    stocks.fetch(initialQuery, searchState.searchLocation, searchState.page, 25)
                }
            }

            when (stocksResult) {
                is ApiResult.Success -> {
                    // Re-checked after the fetch, so a search cancelled while waiting writes
                    // nothing.
                    ensureActive()
                    val currentState = mutableUiState.value

                    mutableUiState.value = currentState.copy(
                        error = null,
                        isSearching = false,
                        isLoadingNextPage = searchState.page != currentState.page && currentState.page > 1,
                        showResults = true,
                        stores = if (searchState.page != 1) {
                            // Later pages append: with 25 stores shown, page 2 adds 25 more to
                            // make 50, while page 1 replaces the list.
                            currentState.stores + stocksResult.data
                        } else {
                            stocksResult.data
                        },
                    )

                    trackStockAnalytics()
                }

                is ApiResult.Failure -> {
                    val error = stocksResult.error

                    ensureActive()

                    b_2.a.j("FindMoreStockViewModel", error, "Failed to fetch stocks")

                    mutableUiState.value = mutableUiState.value.copy(
                        error = error,
                        isSearching = false,
                    )
                }
            }
        }
    }

    /**
     * Sends exactly one event, based on the state just written: first whether there is a query,
     * then whether the item list is empty.
     */
    private fun trackStockAnalytics() {
        val currentState = mutableUiState.value

        when {
            !currentState.hasQuery -> Analytics.track(StockSearchNoQuery)
            currentState.items.isEmpty() -> Analytics.track(StockSearchNoResults)
            currentState.items.isNotEmpty() -> Analytics.track(StockSearchResults)
        }
    }

    /**
     * The page is incremented before restartStockFetch so its snapshot picks up the new page
     * number.
     */
    fun loadNextPage() {
        val currentState = mutableUiState.value

        mutableUiState.value = currentState.copy(
            isLoadingNextPage = true,
            page = currentState.page + 1,
        )

        restartStockFetch()
    }

    fun selectLocality(locality: Postcode) {
        // Choosing the locality already searched only updates the text; a different one cancels
        // prediction work, resets to page 1 and searches again.
        if (uiState.searchLocation != locality.location) {
            predictionJob?.cancel()

            mutableUiState.value = mutableUiState.value.copy(
                query = locality.description,
                isSearching = true,
                isLocating = false,
                isFetchingAddress = false,
                showResults = false,
                searchLocation = locality.location,
                page = 1,
            )

            // Keeps queryFlow in step with the chosen description so predictions match the
            // displayed text.
            queryFlow.value = locality.description

            restartStockFetch()
        } else {
            mutableUiState.value = mutableUiState.value.copy(query = locality.description)
        }
    }

    fun setShowProgress(show: Boolean) {
        // All three flags are set to the same value.
        mutableUiState.value = mutableUiState.value.copy(
            isSearching = show,
            useCurrentLocation = show,
            isFetchingAddress = show,
        )
    }

    fun selectLocation(location: Location) {
        // Both jobs are cancelled so that neither an older lookup nor an older search can override
        // the new location.
        predictionJob?.cancel()
        searchJob?.cancel()

        mutableUiState.value = mutableUiState.value.copy(
            useCurrentLocation = true,
            isLocating = false,
        )

        fetchAddressForLocation(location)
    }

    /**
     * Updates the visible text immediately and feeds the debounced flow, which requests
     * predictions later.
     */
    fun updateQuery(value: String) {
        mutableUiState.value = mutableUiState.value.copy(
            query = value,
            locationError = false,
            showResults = false,
        )

        queryFlow.value = value
    }

    fun resetSearch() {
        val searchState = uiState

        // Does nothing in current-location mode or when isSelected is set.
        if (searchState.useCurrentLocation || searchState.isSelected) return

        predictionJob?.cancel()
        searchJob?.cancel()

        val currentState = mutableUiState.value
        // Both isLocating and isFetchingAddress follow showDistinctAddressProgress.
        val distinctLocation = currentState.showDistinctAddressProgress

        mutableUiState.value = currentState.copy(
            error = null,
            isSearching = true,
            locationError = false,
            isLocating = distinctLocation,
            isFetchingAddress = distinctLocation,
        )
    }

    fun submitSearch() {
        // An empty query resets the search instead of fetching stock.
        if (uiState.query.isEmpty()) {
            resetSearch()
        } else {
            mutableUiState.value = mutableUiState.value.copy(
                error = null,
                isSearching = true,
            )

            restartStockFetch()
        }
    }

    /**
     * Only persists the choice; the store list changes when preferredStore emits the id to
     * PreferredStoreCollector.
     */
    fun setPreferredStore(store: Store) {
        launch {
            setPreferred.setPreferred(store.id)
        }
    }

    fun onListScrolled(selected: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(
            isEndReached = selected,
        )

        val searchState = uiState

        // Loads another page only when the end of the list is reached, no page is loading, and a
        // next page exists.
        if (searchState.isEndReached && !searchState.isPaging && searchState.nextPage != null) {
            loadNextPage()
        }
    }

    fun clearError() {
        mutableUiState.value = mutableUiState.value.copy(searchError = false)
    }

    fun setRefreshing(refreshing: Boolean) {
        // Snapshot taken before the reset below, so the query checked later is the one shown when
        // refresh began.
        val searchState = uiState

        predictionJob?.cancel()
        searchJob?.cancel()

        mutableUiState.value = mutableUiState.value.copy(
            isSearching = false,
            isRefreshing = refreshing,
            locationError = false,
            isLocating = false,
            isFetchingAddress = false,
        )

        if (refreshing && searchState.query.isNotEmpty()) {
            // Requests the predictions for the query again
            predictionJob = launch { QueryCollector().emit(searchState.query) }
        }
    }

    private inner class ConnectivityCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            mutableUiState.value = mutableUiState.value.copy(
                isConnected = value,
            )
        }
    }

    private inner class QueryCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Clearing the query also drops predictions, stores and the search location, which
            // makes the next restartStockFetch report a missing location.
            if (value.isEmpty()) {
                mutableUiState.value = mutableUiState.value.copy(
                    localityState = null,
                    stores = emptyList(),
                    searchLocation = null,
                )

                return
            }

            // Both outcomes record the query the predictions belong to, and a failure leaves an
            // empty result list.
            when (val predictionResult = predictions.predict(value, UK_COUNTRY_CODES)) {
                is ApiResult.Success -> mutableUiState.value = mutableUiState.value.copy(
                    localityState = LocalityState(
                        value,
                        predictionResult.data.toImmutableList(),
                        null,
                    ),
                )

                is ApiResult.Failure -> {
                    val error = predictionResult.error

                    b_2.a.j("FindMoreStockViewModel", error, "Failed to get predictions")

                    mutableUiState.value = mutableUiState.value.copy(
                        localityState = LocalityState(
                            value,
                            ImmutableList(),
                            error,
                        ),
                    )
                }
            }
        }
    }

    private inner class PreferredStoreCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val currentState = mutableUiState.value
            // Marks the store whose id matches and unmarks any previously preferred one. Example:
            // A preferred and B not, with value B, gives A false and B true. An unknown id unmarks
            // every store.
            val stores = currentState.stores.map { store ->
                when {
                    store.id == value -> store.copy(isPreferred = true)
                    store.isPreferred -> store.copy(isPreferred = false)
                    else -> store
                }
            }

            mutableUiState.value = currentState.copy(stores = stores)
        }
    }

    /**
     * The next four objects are keys looked up in the args map during construction.
     */
    object LocationKey

    object UseCurrentLocationKey

    object QueryKey

    object PostcodeKey

    companion object {
        /**
         * Country codes passed to both prediction and reverse geocoding requests.
         */
        private val UK_COUNTRY_CODES = ImmutableList(listOf("gb", "im", "gg", "je", "ie"))
    }
}
