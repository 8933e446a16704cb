package storefinder

import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.base.ScreenNavigator
import com.velnerix.bbm.app.domain.model.Store

/**
 * The store finder screen (StoreFinderFragment) as its presenter (store.locator
 * .StoreFinderPresenter) drives it: the search bar, the map, the store list sheet, progress and
 * the location prompts.
 */
interface StoreFinderView : ScreenNavigator {
    fun initMap()

    /** The map shows the places' bounds (no location of the user). */
    fun showMapLoading()

    /** The map refreshes the user's location layer. */
    fun hideMapLoading()
    fun showSpinner()
    fun hideSpinner()
    fun showLoading()
    fun updateTitleMode()

    fun setSearchText(placeName: String)
    fun showPlaceholderSearchText()
    fun openPlaceSearch()

    /** The stores near the searched place or the user, numbered as on the map. */
    fun showStoreList(stores: List<Store>)
    fun showStoresOnMap(stores: List<Store>)

    /** The stores inside the map area the user moved to, clustered. */
    fun updateStoresOnMap(stores: List<Store>)
    fun collapseSheet()
    fun openStoreDetails(store: Store)
    fun showStoreSavedToast()

    /** The error page: no stores could be found around the searched place (with a retry). */
    fun showStoreSearchError()
    fun showErrorToast()

    fun showLocationError()
    fun resolveLocationSettings(e: ResolvableApiException)

    /** Asks whether to open the app's settings to allow the location permission. */
    fun confirmOpenAppSettings()

    /** Asks whether to open the location settings to turn location on. */
    fun confirmOpenLocationSettings()
    fun openAppSettings()
    fun openLocationSettings()
}
