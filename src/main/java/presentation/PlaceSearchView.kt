package presentation

import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.base.activity.QueueItView
import com.velnerix.bbm.place.model.Location

/**
 * The place search screen as its presenter (app.storefinder.StoreFinderPresenter) drives it: the
 * typed text, the place predictions, progress, the chosen place and the location errors.
 */
interface PlaceSearchView : QueueItView {
    fun setSearchTerm(searchTerm: String)
    fun showPlaces(places: List<Any>)
    fun clearPlaces()
    fun hideErrorMessage()
    fun showSearchError(searchTerm: String)
    fun showServiceError()
    fun showError()
    fun showIdleState()
    fun showProgress()
    fun hideProgress()
    fun hideKeyboard()

    /** A predicted place was chosen and its centre found: hand both back to the caller. */
    fun selectPlace(placeName: String, location: Location)

    /** The device's current location was found: hand it back to the caller. */
    fun showSelectedLocation(location: Location)
    fun showLocationError()
    fun showLocationUnavailable()
    fun showLocationPermissionDenied()

    /** Location settings need a change the user can make (the system dialog). */
    fun resolveLocationSettings(exception: ResolvableApiException)
    fun close()
}
