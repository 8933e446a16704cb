/*
 * Holds the product details screen state in one MutableStateFlow and keeps it in step with streams
 * started from init: the product and its recommendations, the basket for the current basket id
 * while connectivity is reported, the preferred store value, the postcode source and the selected
 * store. Postcode, location and store feed one another. A postcode is resolved through predictions
 * to a location, a location through getStores to a store, and each distinct non-null selected
 * store is saved through setPreferredStore and used to fetch store fulfilment. Public methods
 * mostly write state, and the observers react to those writes. storeJob and postcodeJob keep the
 * latest basket and prediction coroutines so that a newer one can cancel the older.
 */
package com.velnerix.products.details.viewmodels

import com.velnerix.coroutines.flow.debounce
import com.velnerix.domain.Location
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.requireArg
import com.mindera.lodge.Logger
import ne.ImmutableList
import ne.toImmutableList
import ng.CartLine
import ng.ProductIdentifier
import ng.ProductSummary
import se.ConfigProvider
import te.ApiResult
import lf.ApiError
import xh.Wishlist
import yc.BasketId
import yc.BasketStreamUseCase
import yh.AddItemsToWishlist
import zf.GetAddress
import zf.PredictionsRepository
import og.GetHomeDelivery
import og.GetProductBy
import og.GetPostcode
import og.GetRecommendations
import nh.GetStoreUseCase
import nh.RenraRoRepository
import nh.PreferredStoreSource
import nh.StoreRepository
import nh.StoreRepository2
import bg.ConnectivityObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * ProductDetailsViewModel
 *
 * ViewModel responsible for handling product details.
 *
 **/
class ProductDetailsViewModel(
    args: Map<Any, Any>,
    private val getAddress: GetAddress, // UseCase for fetching addresses
    private val getHomeDelivery: GetHomeDelivery, // UseCase for fetching home delivery
    private val getPredictions: PredictionsRepository, //to display address predictions
    private val getProductBy: GetProductBy, // UseCase for getting product details by ProductIdentifier
    private val getPreferredStore: PreferredStoreSource, // Preferred store port
    private val getStore: GetStoreUseCase, // Usecase for getting a store
    private val getStores: StoreRepository2, // Usecase for getting stores
    private val getStoreFulfilment: StoreRepository,
    private val getPostcode: GetPostcode, // Usecase for getting a postcode
    private val addItemsToWishlist: AddItemsToWishlist, // Use case to handle adding items to a wishlist
    private val basketId: BasketId,
    private val basketStream: BasketStreamUseCase,
    private val getRecommendations: GetRecommendations,
    private val getConnectivity: ConnectivityObserver,
    private val getConfig: ConfigProvider,
    private val setPreferredStore: RenraRoRepository,
) : ViewModel() {

    /**
     * Key under which args holds the ProductIdentifier that is read into productIdentifier.
     */
    object ProductIdKey

    /**
     * Key read twice with requireArg, so isLocationEnabled and resetPostCode start with the same
     * value.
     */
    object AddressKey

    companion object {
        /**
         * Country codes passed to both getAddress and getPredictions to limit address and postcode
         * lookups.
         */
        private val UK_COUNTRY_CODES = ImmutableList(listOf("gb", "im", "gg", "je", "ie"))
    }

    /**
     * Set by observeBasketItems and cancelled in observeBasket before a new basket id is emitted,
     * so that only one basket stream writes items at a time.
     */
    private var storeJob: Job? = null

    /**
     * Cancelled by updatePostcode before it starts a new lookup, so a slower earlier prediction
     * cannot overwrite the location of a newer postcode.
     */
    private var postcodeJob: Job? = null

    /**
     * productId starts empty and only selectProduct sets it, so getHomeDelivery and
     * getStoreFulfilment read whatever productId is current when they run.
     */
    val state: MutableStateFlow<ProductDetailsState> =
        MutableStateFlow(
            ProductDetailsState(
                productId = "",
                isLocationEnabled = args.requireArg(AddressKey),
                resetPostCode = args.requireArg(AddressKey),
            )
        )

    /**
     * Null while no wishlist message is shown; addToWishlist sets a result and clears it back to
     * null after five seconds.
     */
    val addItemsToWishlistState: MutableStateFlow<AddItemsToWishlistState?> =
        MutableStateFlow(null)

    /**
     * The cast throws if the entry is absent or is not a ProductIdentifier, so constructing the
     * ViewModel requires this argument.
     */
    private val productIdentifier = args[ProductIdKey] as ProductIdentifier

    init {
        // Only a non-null config value replaces minimumBulkDeliveryCharge; otherwise the default
        // in ProductDetailsState stays.
        getConfig.get("config_order_bulk_delivery_minimum_order_value", Long::class).dispatch {
            if (it != null) {
                state.update { productDetailsState ->
                    productDetailsState.copy(minimumBulkDeliveryCharge = it)
                }
            }
        }
        collectStoreUpdates(productIdentifier)

        // These observers are launched once and keep running, each reacting to state writes made
        // by the others and by the public methods.
        observePreferredStore()
        observeStoreSelection()
        observeStateItems()
        observePostcode()
        observeBasket()
        observeStoreFulfilment()
    }

    /**
     * Steps back one position and stops at 0, so a selectedIndex of 0 stays 0.
     */
    fun selectPrevious(): Int {
        var index = state.value.selectedIndex - 1
        if (index < 0) index = 0
        return selectIndex(index)
    }

    /**
     * Stops at the last index, so with 3 items a selectedIndex of 2 stays 2.
     */
    fun selectNext(): Int {
        var index = state.value.selectedIndex + 1
        if (index >= state.value.items.size) index = state.value.items.size - 1
        return selectIndex(index)
    }

    /**
     * Stores the index as given and returns it, which lets callers of selectPrevious and
     * selectNext learn the clamped value.
     */
    fun selectIndex(index: Int): Int {
        state.value = state.value.copy(selectedIndex = index)
        return index
    }

    /**
     * Adds the current productId with quantity 1 and reports success or failure through
     * addItemsToWishlistState under the given display name.
     */
    fun addToWishlist(wishlistId: String, wishlistName: String) {
        launch {
            val wishlistProducts = listOf(
                Wishlist.Product(
                    productId = state.value.productId,
                    quantity = 1
                )
            )
            val result = addItemsToWishlist(wishlistId, wishlistProducts)
            when (result) {
                is ApiResult.Success -> {
                    addItemsToWishlistState.value =
                        AddItemsToWishlistState(
                            wishlistName = wishlistName,
                            hasError = false
                        )
                    // The message stays for 5000 ms. A second call within that window replaces the
                    // value, and each call's own timer later sets it back to null.
                    delay(5 * 1000)
                    addItemsToWishlistState.value = null
                }

                is ApiResult.Failure -> {
                    addItemsToWishlistState.value =
                        AddItemsToWishlistState(
                            wishlistName = wishlistName,
                            hasError = true
                        )
                    delay(5 * 1000)
                    addItemsToWishlistState.value = null
                }
            }
        }
    }

    /**
     * Selecting the same product id again does nothing. Otherwise all per-product data is cleared
     * so delivery, store and fulfilment values from the previous product are not shown. Setting
     * selectedStore to null is filtered out by the store observers.
     */
    fun selectProduct(item: ProductSummary) {
        if (state.value.productId != item.productId) {
            state.update { resultState ->
                resultState.copy(
                    productId = item.productId,
                    isProductDetailsLoading = true,
                    recommendations = ImmutableList(),
                    selectedProduct = item,
                    homeDelivery = null,
                    selectedStore = null,
                    storeFulfilment = null
                )
            }
            collectStoreUpdates(ProductIdentifier.ProductId(item.productId))
        }
    }

    /**
     * A granted permission also sets isRenraRoLoading and resetPostCode to true while a location
     * is awaited; a denied one sets both to false.
     */
    fun onPermissionStateUpdated(isEnabled: Boolean) {
        Logger.debug("ProductDetailsViewModel", "LocationProvider permissionStateUpdated")
        state.value = state.value.copy(
            isPermissionChecked = true,
            isLocationEnabled = isEnabled,
            isRenraRoLoading = isEnabled,
            resetPostCode = isEnabled
        )
    }

    /**
     * Clears the product error and collects again for the identifier from args, not for one chosen
     * later with selectProduct. It then reloads the nearest store and checks the postcode again.
     */
    fun refresh() {
        state.update {
            it.copy(
                isProductDetailsLoading = true,
                isProductDetailsError = false,
                isRenraRoLoading = true
            )
        }
        collectStoreUpdates(productIdentifier)
        refreshRenraRo()
    }

    /**
     * The unchanged postcode passed to updatePostcode only triggers a new lookup when there is a
     * postcode error, no selected store, or the store is unavailable.
     */
    fun refreshRenraRo() {
        launch { fetchRenraRo() }
        updatePostcode(state.value.postcode)
    }

    fun markLoading() {
        state.update { it.copy(isLoading = true) }
    }

    fun onUserLocationUpdated(location: Location) {
        Logger.debug("ProductDetailsViewModel", "LocationProvider onUserLocationUpdated($location)")

        state.update {
            // A new location clears the store only when no postcode is set. With an empty postcode
            // and a moved location, resetPostCode becomes true and selectedStore null; with any
            // postcode, the store is kept.
            val resetPostCode = it.postcode.isEmpty() && location != it.location
            it.copy(
                isLocationEnabled = true,
                isAwaitingLocation = false,
                location = location,
                resetPostCode = resetPostCode,
                selectedStore = if (resetPostCode) null else it.selectedStore
            )
        }

        launch {
            // Looks up addresses for the location; only the first address's postcode is used
            // below.
            var result = getAddress(location, UK_COUNTRY_CODES)
            // An empty address list is treated as a failure
            if (result !is ApiResult.Success || result.value.isEmpty()) {
                // After this step, an empty list and a failure follow the same branch, and a
                // Success always has at least one address.
                result = ApiResult.Failure(ApiError.Unknown("List is empty."))
            }
            if (result is ApiResult.Success) {
                val addresses = result.value
                // A postcode that is already set takes priority over the looked-up one. Writing a
                // postcode here triggers the home delivery lookup in observeStateItems.
                if (state.value.postcode.isEmpty()) {
                    state.update {
                        it.copy(postcode = addresses.first().postcode)
                    }
                }
            }
            if (result is ApiResult.Failure) {
                val error = result.error
                Logger.error("ProductDetailsViewModel", error, "Failed to get postcode for $location")
                state.update {
                    // A failed lookup clears the store and stops the postcode reset, keeping the
                    // error for display.
                    it.copy(resetPostCode = false, selectedStore = null, error = error)
                }
            }
        }

        // Without a preferred store, also load the current preferred store
        if (state.value.preferredStoreId.isEmpty()) {
            loadPreferredStore()
        }
    }

    /**
     * Sets isSelected on every CartLine and keeps other item types as they are.
     */
    fun onDisplayPriceUpdated(isSelected: Boolean) {
        val value = state.value
        val updatedItems = value.items.map { item ->
            when (item) {
                is CartLine -> item.copy(isSelected = isSelected)
                else -> item
            }
        }
        state.value = value.copy(items = ImmutableList(updatedItems))
    }

    /**
     * Stamps every CartLine with the same updatedAt value and leaves other item types unchanged.
     */
    fun setItemTimestamp(timestamp: Long) {
        val value = state.value
        val updated = value.items.map { item ->
            when (item) {
                is CartLine -> item.copy(updatedAt = timestamp)
                else -> item
            }
        }
        state.value = value.copy(items = updated.toImmutableList())
    }

    /**
     * combine emits only after both a basket id and a true connectivity value exist. It emits
     * again when either changes, so each reconnection restarts the basket stream with the latest
     * id. Each emission cancels the running basket job, and a null id leaves none running.
     */
    private fun observeBasket() {
        launch {
            val basketFlow = basketId().distinctUntilChanged()
            val networkFlow = getConnectivity.observe()
            combine(basketFlow, networkFlow.filter { it }) { id, _ -> id }
                .transformLatest { id ->
                    storeJob?.cancel()
                    if (id != null) emit(id)
                }
                .collect { id -> observeBasketItems(id) }
        }
    }

    /**
     * Copies each debounced basket's items into state. The values collected at the end are not
     * used, so writing the state is the only effect. The returned job is stored in storeJob.
     */
    private fun observeBasketItems(id: String): Job =
        launch {
            basketStream(id)
                .debounce()
                .flatMapLatest { basket ->
                    state.update { it.copy(items = basket.items) }
                    flowOf(basket)
                }
                .flatMapLatest { basket -> flowOf(basket.items) }
                .collect()
        }.also { storeJob = it }

    /**
     * Requests home delivery once for each distinct trimmed, non-empty postcode, so "AB1 "
     * followed by "AB1" counts as one request. Changing only the product does not request it
     * again.
     */
    private fun observeStateItems() {
        launch {
            state
                .map { it.postcode }
                .map { it.trim() }
                .distinctUntilChanged()
                .filter { it.isNotEmpty() }
                .map { postcode -> getHomeDelivery(state.value.productId, postcode) }
                .collect { homeDelivery -> state.update { it.copy(homeDelivery = homeDelivery) } }
        }
    }

    /**
     * Every postcode from the source, with null turned into empty, goes through updatePostcode. An
     * external change therefore clears the selected store and looks up a new location.
     */
    private fun observePostcode() {
        launch {
            getPostcode()
                .map { it.orEmpty() }
                .collect { postcode -> updatePostcode(postcode) }
        }
    }

    /**
     * distinctUntilChanged runs before the null filter, so the sequence A, null, A passes store A
     * twice and saves it again.
     */
    private fun observeStoreSelection() {
        launch {
            state
                .map { it.selectedStore }
                .distinctUntilChanged()
                .filter { it != null }
                .collect { store -> store?.let { setPreferredStore(it) } }
        }
    }

    /**
     * Returns early without a location. Otherwise it collects until the getStores flow completes,
     * storing the first store of each emission, or null for an empty list, as the selected store.
     */
    private suspend fun fetchRenraRo() {
        val location = state.value.location
        if (location == null) {
            Logger.warn("ProductDetailsViewModel", "Location is null. Cannot load nearest store")
            return
        }
        state.update { resultState -> resultState.copy(isRenraRoLoading = true) }

        getStores(location, 1, 1)
            .map { stores -> stores.firstOrNull() }
            .collect { store ->
                state.update { it.copy(selectedStore = store, isRenraRoLoading = false) }
            }
    }

    /**
     * The first preferred value, read as a postcode, chooses the store through getStore. If that
     * value is empty, the nearest store by location is used; if there is also no location, nothing
     * is loaded.
     */
    private fun loadPreferredStore() {
        launch {
            val postcode = getPreferredStore().firstOrNull() ?: ""
            if (postcode.isNotEmpty()) {
                loadStoreForPostcode(postcode)
            } else if (state.value.location != null) {
                fetchRenraRo()
            }
        }
    }

    /**
     * Each store emitted replaces the selected store; observeStoreSelection then saves it, and
     * observeStoreFulfilment loads its fulfilment.
     */
    private suspend fun loadStoreForPostcode(postcode: String) {
        state.update { it.copy(isRenraRoLoading = true) }
        getStore(postcode).collect { store ->
            state.update { it.copy(selectedStore = store, isRenraRoLoading = false) }
        }
    }

    /**
     * Null is stored as empty. An empty preferredStoreId makes onUserLocationUpdated and
     * updatePostcode fall back to loadPreferredStore.
     */
    private fun observePreferredStore() {
        launch {
            getPreferredStore().collect { storeId ->
                state.update { it.copy(preferredStoreId = storeId.orEmpty()) }
            }
        }
    }

    private fun updatePostcode(postcode: String) {
        val value = state.value
        val postcodeChanged = postcode != value.postcode
        // Continues when the postcode changed or the current result needs another attempt. The
        // same postcode with a selected store and no errors returns without doing anything.
        if (postcodeChanged || value.hasPostcodeError || value.selectedStore == null || value.isStoreUnavailable) {
            postcodeJob?.cancel()
            state.update {
                it.copy(
                    isRenraRoLoading = it.preferredStoreId.isEmpty() &&
                        (!it.isLocationEnabled || state.value.isStoreUnavailable),
                    postcode = postcode,
                    resetPostCode = postcodeChanged,
                    selectedStore = if (postcodeChanged) null else it.selectedStore
                )
            }
            postcodeJob = launch {
                var result = getPredictions(postcode, UK_COUNTRY_CODES)
                // An empty prediction list is treated as a failure
                if (result !is ApiResult.Success || result.value.isEmpty()) {
                    result = ApiResult.Failure(ApiError.Unknown("List is empty."))
                }
                if (result is ApiResult.Success) {
                    val predictions = result.value
                    // The first prediction's location becomes the state location, which
                    // fetchRenraRo later uses when there is no preferred value.
                    state.update { it.copy(location = predictions.first().location, hasPostcodeError = false) }
                    if (state.value.preferredStoreId.isEmpty() || state.value.isStoreUnavailable) {
                        loadPreferredStore()
                    }
                }
                if (result is ApiResult.Failure) {
                    val error = result.error
                    Logger.error("ProductDetailsViewModel", error, "Failed get predictions.")
                    state.update {
                        // A failed prediction stops loading and marks hasPostcodeError, so the
                        // next updatePostcode call retries even with the same postcode.
                        it.copy(hasPostcodeError = true, isRenraRoLoading = false, error = error)
                    }
                }
            }
        }
    }

    /**
     * Each debounced product only ends the loading state; its value is not stored. flatMapLatest
     * then restarts collection of recommendations for the same identifier every time a new product
     * is emitted.
     */
    private fun collectStoreUpdates(productIdentifier: ProductIdentifier) {
        collectInScope(
            getProductBy(productIdentifier)
                .debounce()
                .flatMapLatest { product ->
                    state.update { it.copy(isProductDetailsLoading = false) }
                    flowOf(product)
                }
                .flatMapLatest { _ ->
                    getRecommendations(productIdentifier)
                        .onEach { recommendations ->
                            state.update { it.copy(recommendations = recommendations) }
                        }
                }
        )
    }

    /**
     * Drops null stores and fetches fulfilment for each distinct store with the current productId.
     * Because map runs in sequence, a slow fetch delays the one for the next store.
     */
    private fun observeStoreFulfilment() {
        launch {
            state
                .map { it.selectedStore }
                .distinctUntilChanged()
                .transformLatest { store -> if (store != null) emit(store) }
                .map { store -> getStoreFulfilment(store, state.value.productId) }
                .collect { fulfilment -> state.update { it.copy(storeFulfilment = fulfilment) } }
        }
    }

    /**
     * hasError is nullable, but addToWishlist only ever sets it to true or false.
     */
    data class AddItemsToWishlistState(val wishlistName: String, val hasError: Boolean?)
}
