package store.locator

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.domain.usecase.store.AreaStoresUseCase
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase
import com.velnerix.bbm.app.permission.GoogleApiAvailabilityManager
import com.velnerix.bbm.place.model.BoundingBox
import com.velnerix.bbm.place.model.Location
import contract.StoreFinderPresenterContract
import storefinder.StoreFinderView

/**
 * The store finder: finds the stores around the user's location or a searched place (list and
 * numbered map pins), the stores inside the map area the user moves to (clusters), and opens a
 * store's details.
 *
 * The location use cases report through the names their callbacks carry: a location permission
 * granted arrives as onPermissionRefused and a refusal as onPermissionGranted (LocationPermissionObserver
 * hands them on crosswise); location services turned off arrive as onLocationTimeout; a permission
 * refused before arrives as onLocationPermissionDenied; a permission never asked as
 * onLocationSettingsPending. A network failure of the nearby search arrives as onEmpty, of the area
 * search as onError.
 */
class StoreFinderPresenter(
    private val view: StoreFinderView,
    private val nearbyStoresUseCase: NearbyStoresUseCase,
    private val areaStoresUseCase: AreaStoresUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val requestLocationPermissionUseCase: RequestLocationPermissionUseCase,
    private val googleApiAvailabilityManager: GoogleApiAvailabilityManager,
    private val eventListener: EventListener
) : StoreFinderPresenterContract, GetLocationUseCase.GetLocationCallback,
    RequestLocationPermissionUseCase.LocationPermissionCallback, NearbyStoresUseCase.NearbyStoresCallback {

    /** Where the stores shown were searched around (the user or a chosen place). */
    private var lastLocation: Location? = null
    private var stores: List<Store> = emptyList()

    private val areaCallback = object : AreaStoresUseCase.AreaStoresCallback {
        override fun onStoresLoaded(stores: List<*>) {
            view.updateStoresOnMap(stores.filterIsInstance<Store>())
        }

        override fun onError() {
            view.showErrorToast()
        }

        override fun onEmpty() {
        }
    }

    override fun startLocationFetch() {
        view.showPlaceholderSearchText()
        // The map needs Play services; the list works without them.
        if (googleApiAvailabilityManager.checkAvailable(true)) {
            view.initMap()
        }
        startLocationRequest()
    }

    override fun onResume() {
        if (stores.isNotEmpty()) {
            view.showStoresOnMap(stores)
        }
        val builder = AnalyticsEventSpecBuilder("D_DIY_Store_Finder")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.setType(AnalyticsEventType.SCREEN_DISPLAYED)
        builder.addParamPairs(
            "basicPageName" to "D_DIY_Store_Finder",
            "basicPageType" to "Store Finder"
        )
        eventListener.track(builder.build())
    }

    override fun startLocationRequest() {
        view.showSpinner()
        getLocationUseCase.getLocation(this)
    }

    override fun requestLocationAgain() = startLocationRequest()

    override fun notifyPermissionDenied() {
        view.hideSpinner()
        // Without the user's location the map shows the places' bounds.
        view.showMapLoading()
        view.showLocationError()
    }

    override fun openStoreMap() = view.openPlaceSearch()

    override fun selectPlace(placeName: String, location: Location) {
        view.setSearchText(placeName)
        loadStoresNear(location)
    }

    override fun searchStoresInArea(boundingBox: BoundingBox) {
        areaStoresUseCase.loadStoresInArea(boundingBox, areaCallback)
    }

    override fun refreshStoresAtLastLocation() {
        lastLocation?.let { loadStoresNear(it) } ?: startLocationRequest()
    }

    override fun openStoreDetails(store: Store) = view.openStoreDetails(store)

    override fun hideDialog() = view.openAppSettings()

    override fun showLoadingIndicator() = view.openLocationSettings()

    override fun trackStoreFinderResults() {
        val builder = AnalyticsEventSpecBuilder("store_finder_results")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.setType(AnalyticsEventType.USER_ACTION)
        builder.addParamPairs("storeFinderResults" to stores.size.toString())
        eventListener.track(builder.build())
    }

    override fun cancelLoads() {
        nearbyStoresUseCase.cancel()
        areaStoresUseCase.cancel()
    }

    override fun cancelAllRequests() {
        cancelLoads()
        getLocationUseCase.cancel()
    }

    private fun loadStoresNear(location: Location) {
        lastLocation = location
        view.showSpinner()
        // Distances in kilometres: the rows show them in the app's distance unit.
        nearbyStoresUseCase.loadNearbyStores(location, this, true)
    }

    // ---- the device's location ----

    override fun onLocationReceived(location: Location) {
        // The location is allowed now: the map shows the user's location.
        view.hideMapLoading()
        view.showPlaceholderSearchText()
        loadStoresNear(location)
    }

    override fun onLocationResolutionRequired(exception: ResolvableApiException) {
        view.hideSpinner()
        view.resolveLocationSettings(exception)
    }

    override fun onLocationUnavailable() = notifyPermissionDenied()

    override fun onLocationNotFound() = notifyPermissionDenied()

    override fun onLocationError() = notifyPermissionDenied()

    /** Location services are off: offer the location settings. */
    override fun onLocationTimeout() {
        view.hideSpinner()
        view.confirmOpenLocationSettings()
    }

    /** The permission was refused before: offer the app's settings. */
    override fun onLocationPermissionDenied() {
        view.hideSpinner()
        view.confirmOpenAppSettings()
    }

    /** The permission was never asked: ask for it. */
    override fun onLocationSettingsPending() {
        requestLocationPermissionUseCase.requestPermission(this)
    }

    /** Reached when the permission is refused (see the class comment). */
    override fun onPermissionGranted() = notifyPermissionDenied()

    /** Reached when the permission is granted (see the class comment). */
    override fun onPermissionRefused() {
        getLocationUseCase.getLocation(this)
    }

    // ---- the stores around a location ----

    override fun onStoresLoaded(storesList: List<*>) {
        view.hideSpinner()
        stores = storesList.filterIsInstance<Store>()
        if (stores.isEmpty()) {
            view.showStoreSearchError()
        } else {
            view.showStoreList(stores)
            view.showStoresOnMap(stores)
        }
    }

    /** The nearby search failed for want of a network: the error page, with a retry. */
    override fun onEmpty() {
        view.hideSpinner()
        view.showStoreSearchError()
    }

    override fun onError() {
        view.hideSpinner()
        view.showErrorToast()
    }
}
