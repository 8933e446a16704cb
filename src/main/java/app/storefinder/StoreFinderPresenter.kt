/*
 * Drives a place-search screen for finding stores. It takes view events, starts autocomplete,
 * location and prediction-detail lookups, and acts as the callback for each, turning results into
 * view calls. Typing cancels any pending autocomplete before a new search, and choosing a
 * prediction fetches its locality details before the place is selected. Most location outcomes
 * hide progress before showing the location or an error, or before handing off to a permission
 * request or a settings resolution. Each resume records a screen-display analytics event.
 */
package app.storefinder

import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.LocalityDetails
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.place.model.Location
import com.velnerix.bbm.placesearch.R
import com.velnerix.bbm.placesearch.domain.usecase.PlaceSearchUseCase
import com.velnerix.bbm.placesearch.domain.usecase.PredictionDetailsUseCase
import app.analytics.events.AnalyticsEventSpecBuilder
import presentation.PlaceSearchPresenter
import presentation.PlaceSearchView
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class StoreFinderPresenter(
    private val view: PlaceSearchView,
    private val getAutocompletePlacesUseCase: PlaceSearchUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val requestLocationPermission: RequestLocationPermissionUseCase,
    private val getLocalityDetailsUseCase: PredictionDetailsUseCase,
    private val dispatchAnalyticsEventUseCase: EventListener
) : BaseActivityPresenter(view), PlaceSearchPresenter, PlaceSearchUseCase.PlaceSearchCallback,
    GetLocationUseCase.GetLocationCallback, RequestLocationPermissionUseCase.LocationPermissionCallback,
    PredictionDetailsUseCase.DetailsListener {

    /**
     * Progress is hidden first, then permission is requested with this presenter as the callback,
     * so the permission results arrive back in this class.
     */
    override fun onLocationSettingsPending() {
        view.hideProgress()
        requestLocationPermission.requestPermission(this)
    }

    override fun onClose() {
        view.close()
    }

    override fun onLocationReceived(location: Location) {
        view.hideProgress()
        view.showSelectedLocation(location)
    }

    /**
     * Checks the same flag that getPricingMessageResId tests before it looks at any preference.
     */
    override fun isPricingMessagingEnabled(): Boolean =
        featureFlagsRepository.isEnabled(FeatureFlag.LocalPricingMessaging)

    // The message shown depends on whether local pricing applies
    override fun getPricingMessageResId(): Int? {
        val preferences = preferencesManager
        // Both message branches need LocalPricingMessaging on, and the preference then picks the
        // text. For example, flag on and preference false gives national_pricing_message, while
        // flag off gives null whatever the preference.
        return when {
            featureFlagsRepository.isEnabled(FeatureFlag.LocalPricingMessaging)
                && preferences.isLocalPricingEnabled() -> R.string.local_pricing_message
            featureFlagsRepository.isEnabled(FeatureFlag.LocalPricingMessaging)
                && !preferences.isLocalPricingEnabled() -> R.string.national_pricing_message
            else -> null
        }
    }

    override fun onError() {
        view.showServiceError()
    }

    override fun onLoadingFinished() {
        view.showIdleState()
    }

    /**
     * Hides the keyboard and shows progress before the lookup; the location outcome callbacks
     * below, apart from onLocationResolutionRequired, hide that progress again.
     */
    override fun onLocationRequestStarted() {
        view.hideKeyboard()
        view.showProgress()
        requestUserLocation()
    }

    /**
     * Completes the fetchDetails call started in onPredictionSelected. It clears progress and the
     * keyboard, then passes the prediction's description and the locality's location to the view.
     */
    override fun onDetailsLoaded(
        predictionDetails: AutocompletePredictionDetails,
        locationDetails: LocalityDetails
    ) {
        view.hideProgress()
        view.hideKeyboard()
        view.selectPlace(predictionDetails.description, locationDetails.location)
    }

    override fun onInitialSearchTermSet(initialSearchTerm: String) {
        view.setSearchTerm(initialSearchTerm)
    }

    override fun onLocationError() {
        view.hideProgress()
        view.showLocationError()
    }

    override fun onPredictionSelected(predictionDetails: AutocompletePredictionDetails) {
        view.showProgress()
        getLocalityDetailsUseCase.fetchDetails(predictionDetails, this)
    }

    override fun onLoadingStarted() {
        view.showServiceError()
    }

    override fun onFailure() {
        view.showError()
    }

    /**
     * Runs on every resume, so each return to the screen records another event with the same page
     * name and type.
     */
    override fun onResume() {
        val builder =
            AnalyticsEventSpecBuilder("D_DIY_Store_Finder_Search")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.setType(AnalyticsEventType.SCREEN_DISPLAYED)
        builder.addParamPairs(
            "basicPageName" to "D_DIY_Store_Finder_Search",
            "basicPageType" to "Store Finder"
        )
        dispatchAnalyticsEventUseCase.track(builder.build())
    }

    override fun onLocationUnavailable() {
        view.hideProgress()
        view.showLocationUnavailable()
    }

    /**
     * Any in-flight search is cancelled on every change, so only the latest term is searched. An
     * empty term starts no search and instead clears both the list and the error message.
     */
    override fun onSearchTextChanged(searchTerm: String) {
        getAutocompletePlacesUseCase.cancel()
        if (searchTerm.isNotEmpty()) {
            getAutocompletePlacesUseCase.searchPlaces(searchTerm, this)
        } else {
            view.hideErrorMessage()
            view.clearPlaces()
        }
    }

    /**
     * Unlike onLocationRequestStarted, this path shows no progress and leaves the keyboard as it
     * is.
     */
    override fun onLocationButtonClicked() {
        requestUserLocation()
    }

    override fun onPermissionGranted() {
    }

    override fun onPermissionRequested() {
        view.hideProgress()
        requestLocationPermission.requestPermission(this)
    }

    override fun onPermissionRefused() {
        requestUserLocation()
    }

    /**
     * Single entry point for location lookups; this presenter receives every result callback.
     */
    private fun requestUserLocation() {
        getCurrentLocationUseCase.getLocation(this)
    }

    override fun onLocationTimeout() {
        view.hideProgress()
        view.showLocationUnavailable()
    }

    override fun onLocationPermissionDenied() {
        view.hideProgress()
        view.showLocationPermissionDenied()
    }

    override fun onLocationNotFound() {
        view.hideProgress()
        view.showLocationError()
    }

    /**
     * The failing term is passed along so the view can include it in the message.
     */
    override fun onError(searchTerm: String) {
        view.showSearchError(searchTerm)
    }

    /**
     * Stops both autocomplete and location lookups.
     */
    override fun cancel() {
        getAutocompletePlacesUseCase.cancel()
        getCurrentLocationUseCase.cancel()
    }

    /**
     * A successful search clears any earlier error message before the new list is shown.
     */
    override fun onPlacesLoaded(details: List<Any>) {
        view.hideErrorMessage()
        view.showPlaces(details)
    }

    /**
     * Passes the exception to the view, which runs the settings resolution. Progress is left as it
     * is here.
     */
    override fun onLocationResolutionRequired(exception: ResolvableApiException) {
        view.resolveLocationSettings(exception)
    }

    override fun onRequestFinished() {
        view.showIdleState()
    }
}
