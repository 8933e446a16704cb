package contract

import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.place.model.BoundingBox
import com.velnerix.bbm.place.model.Location

/**
 * What the store finder screen tells its presenter (store.locator.StoreFinderPresenter).
 */
interface StoreFinderPresenterContract {
    /** The screen's view is ready: set up the map and look for stores around the user. */
    fun startLocationFetch()

    /** The map is ready (or the screen came back): show what was found and track the screen. */
    fun onResume()

    /** "Locate me": stores around the device's current location. */
    fun startLocationRequest()

    /** The location settings were turned on through the system dialog. */
    fun requestLocationAgain()

    /** The location settings (or the permission) were refused. */
    fun notifyPermissionDenied()

    /** The search bar was tapped. */
    fun openStoreMap()

    /** A place was chosen in the place search. */
    fun selectPlace(placeName: String, location: Location)

    /** The user moved the map: stores inside the visible area. */
    fun searchStoresInArea(boundingBox: BoundingBox)

    /** The error page's retry: the stores around the last searched location again. */
    fun refreshStoresAtLastLocation()
    fun openStoreDetails(store: Store)

    /** The "open the app settings" prompt was accepted. */
    fun hideDialog()

    /** The "turn location on" prompt was accepted. */
    fun showLoadingIndicator()
    fun trackStoreFinderResults()
    fun cancelLoads()
    fun cancelAllRequests()
}
