/*
 * Drives a store-locator screen through a chain of asynchronous use cases, and implements each
 * one's callback interface itself. On the main path, fetchLocation asks for the current location,
 * then onLocationReceived stores it and fetchRenraRo loads nearby stores. Next, handleStores saves
 * the first store's id and name into the shared local state and either registers the device or
 * checks its registration status. From there, onNotRegistered starts a barcode scan and
 * onScanSuccess navigates with the stored name. lastInteraction records the step that ran last, so
 * refresh can repeat it.
 */
package app.fendemex.store

import analytics.tracking.EventListener
import androidx.annotation.VisibleForTesting
import app.dialog.host.DefaultFendeMexCallbacks
import app.location.view.StoreLocatorResolvableView
import app.location.view.StoreLocatorView
import app.navigation3.Destination.AppBarVisibility
import app.navigation3.Destination.Back
import app.navigation3.Destination.BottomNavigationVisibility
import app.navigation3.Destination.Origin
import app.navigation3.Destination.FendeMexRenraRoAvailable
import app.navigation3.FragmentNavigationHandler
import app.fendemex.tracking.FendeMexEvents
import app.storage.PreferencesManager
import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase.GetLocationCallback
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase.LocationPermissionCallback
import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanning
import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanning.BarcodeScanningCallback
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.DeviceRegistrationStatusUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.DeviceRegistrationStatusUseCase.DeviceRegistrationStatusCallback
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase.RegisterDeviceCallback
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase.NearbyStoresCallback
import com.velnerix.bbm.place.model.Location
import logging.Logger2
import localstate.ScanAndGoLocalState

internal class StoreLocatorPresenter(
    view: StoreLocatorResolvableView,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val fendeMexLocalState: ScanAndGoLocalState,
    private val requestLocationPermission: RequestLocationPermissionUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getStoresNearbyLocationUseCase: NearbyStoresUseCase,
    private val getFendeMexRegistrationUseCase: DeviceRegistrationStatusUseCase,
    private val getActiveTransaction: BarcodeScanning,
    @VisibleForTesting
    private var origin: Origin,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val fendeMexAuthUseCase: RegisterDeviceUseCase,
    private val preferencesManager: PreferencesManager
) : DefaultFendeMexCallbacks(
    fragmentNavigationHandler
), StoreLocatorView, LocationPermissionCallback, GetLocationCallback, NearbyStoresCallback,
    DeviceRegistrationStatusCallback, BarcodeScanningCallback,
    RegisterDeviceCallback {
    private val view: StoreLocatorResolvableView
    /**
     * Stays null until onLocationReceived. fetchRenraRo does nothing while it is null.
     */
    private var lastLocation: Location? = null
    /**
     * Set only by fetchLocation and fetchRenraRo. refresh reads it, so calling refresh before
     * either has run throws.
     */
    private lateinit var lastInteraction: LocationStep

    /**
     * These are the two steps refresh can repeat: getting a location, or searching for stores
     * around the stored one.
     */
    enum class LocationStep {
        FETCH_LOCATION, FETCH_NEAREST_STORE
    }

    init {
        this.view = view
    }

    /**
     * Calls cancel on all five use cases and then shows the loading state. Nothing here starts a
     * request; the location flow begins with requestLocation, showError, onPermissionRefused or
     * refresh.
     */
    override fun onLoad() {
        getCurrentLocationUseCase.cancel()
        getStoresNearbyLocationUseCase.cancel()
        getFendeMexRegistrationUseCase.cancel()
        getActiveTransaction.cancel()
        fendeMexAuthUseCase.cancel()

        updateLoadingState(true)
    }

    /**
     * The step is recorded before the request starts, so refresh repeats the location lookup even
     * if no callback ever arrives.
     */
    private fun fetchLocation() {
        lastInteraction = LocationStep.FETCH_LOCATION
        getCurrentLocationUseCase.getLocation(this)
    }

    fun requestLocation() {
        fetchLocation()
    }

    /**
     * The step is recorded even when lastLocation is null and nothing loads, so a later refresh
     * calls this method again.
     */
    private fun fetchRenraRo() {
        lastInteraction = LocationStep.FETCH_NEAREST_STORE
        // Nothing to search around until a location has been received
        lastLocation?.let { location ->
            getStoresNearbyLocationUseCase.loadNearbyStores(location, this, true)
        }
    }

    /**
     * A pending settings state leads to a permission request, and its result comes back to this
     * presenter as the permission callback.
     */
    override fun onLocationSettingsPending() {
        requestLocationPermission.requestPermission(this)
    }

    override fun onPermissionGranted() {
        view.showServiceUnavailable()
    }

    /**
     * A refused permission starts the location lookup again, which also resets lastInteraction to
     * FETCH_LOCATION.
     */
    override fun onPermissionRefused() {
        fetchLocation()
    }

    override fun onLocationReceived(location: Location) {
        view.showPermissionDenied()
        // The location must be stored before the search, because fetchRenraRo reads
        // lastLocation and skips the search while it is null.
        lastLocation = location
        fetchRenraRo()
    }

    override fun onLocationNotFound() {
        view.showServiceUnavailable()
    }

    override fun onLocationError() {
        view.showServiceUnavailable()
    }

    override fun onError(throwable: Throwable) {
        Logger2.logError(throwable)
        showFailure()
    }

    override fun onLocationUnavailable() {
        view.showNoStores()
    }

    override fun onLocationPermissionDenied() {
        view.showLocationUnavailable()
    }

    override fun onLocationTimeout() {
        view.showNoStores()
    }

    /**
     * filterIsInstance drops nulls and any element that is not a Store. A list holding only other
     * values therefore reaches handleStores empty and ends in showFailure.
     */
    override fun onStoresLoaded(stores: MutableList<Any?>) {
        handleStores(stores.filterIsInstance<Store>())
    }

    override fun onLocationResolutionRequired(exception: ResolvableApiException) {
        view.showResolutionRequired(exception)
    }

    /**
     * Runs the same status check that ensureDeviceRegistered makes when a token is already stored.
     */
    override fun onSuccess() {
        getFendeMexRegistrationUseCase.checkStatus(this)
    }

    /**
     * Only the not-registered result goes on to the barcode scan; onRegistered ends in
     * showFailure.
     */
    override fun onNotRegistered() {
        getActiveTransaction.scanBarcode(this)
    }

    override fun onRegistered() {
        showFailure()
    }

    /**
     * Navigates with the store name that handleStores saved into the local state earlier in the
     * chain.
     */
    override fun onScanSuccess() {
        view.setRequestingLocation(false)
        fragmentNavigationHandler.navigate(
            FendeMexRenraRoAvailable(
                fendeMexLocalState.storeName
            )
        )
    }

    override fun onScanFailure() {
        showFailure()
    }

    /**
     * Only the store-search retry turns the requesting state back on; the location branch leaves
     * the view unchanged.
     */
    override fun refresh() {
        // Retry whichever step was last attempted
        when (lastInteraction) {
            LocationStep.FETCH_LOCATION -> fetchLocation()
            LocationStep.FETCH_NEAREST_STORE -> {
                view.setRequestingLocation(true)
                fetchRenraRo()
            }
        }
    }

    override fun onDismiss() {
        updateLoadingState(false)
    }

    override fun onError() {
        showFailure()
    }

    override fun onEmpty() {
        showFailure()
    }

    override fun showProgress() {
        view.showLoading()
    }

    override fun hideProgress() {
        fragmentNavigationHandler.navigate(Back())
    }

    override fun navigateBack() {
        view.hideLoading5()
    }

    /**
     * Sends false for both bars, starts the location lookup, then tracks a launch event chosen by
     * origin. Restart maps to null, so no event is sent for it. Because the when is used as an
     * expression with no else, every Origin value needs a branch here.
     */
    override fun showError() {
        updateLoadingState(false)
        fetchLocation()
        val event = when (origin) {
            Origin.StoreTab -> FendeMexEvents.launchFromStores()
            Origin.FindTab -> FendeMexEvents.launchFromFind()
            Origin.Restart -> null
        }
        if (event != null) dispatchAnalyticsEventUseCase.track(event)
    }

    override fun showEmptyState() {
        view.dismissDialog()
    }

    /**
     * Shared failure state: stops requesting, shows the location-unavailable view and hides
     * loading. It is reached from an empty store list, onRegistered, onScanFailure, onEmpty and
     * both onError overloads.
     */
    private fun showFailure() {
        view.setRequestingLocation(false)
        view.showLocationUnavailable()
        view.hideLoading5()
    }

    /**
     * The emptiness check guards first(), which throws on an empty list. The id and name are
     * written before registration starts, so onScanSuccess can read storeName later.
     */
    private fun handleStores(stores: List<Store>) {
        if (stores.isNotEmpty()) {
            // The first store in the list is taken as the nearest one
            val store = stores.first()
            fendeMexLocalState.storeId = store.id
            fendeMexLocalState.storeName = store.name
            ensureDeviceRegistered()
        } else {
            showFailure()
        }
    }

    /**
     * The same flag goes to both the bottom navigation and app bar destinations. True from onLoad
     * and false from onDismiss and showError therefore change the two together.
     */
    private fun updateLoadingState(loading: Boolean) {
        fragmentNavigationHandler.navigate(BottomNavigationVisibility(loading))
        fragmentNavigationHandler.navigate(AppBarVisibility(loading))
    }

    private fun ensureDeviceRegistered() {
        // Without a session token the device has to be registered first
        if (preferencesManager.getFendeMexAuthToken().isEmpty()) {
            fendeMexAuthUseCase.register(this)
        } else {
            getFendeMexRegistrationUseCase.checkStatus(this)
        }
    }
}
