package presentation

import app.async.cancel.Callback2
import com.velnerix.bbm.app.base.activity.ActivityView
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails

/**
 * What the place search screen tells its presenter: typed text, a chosen prediction, the
 * "use my location" actions, and its lifecycle.
 */
interface PlaceSearchPresenter : ActivityView, Callback2 {
    fun onInitialSearchTermSet(initialSearchTerm: String)
    fun onSearchTextChanged(searchTerm: String)
    fun onPredictionSelected(predictionDetails: AutocompletePredictionDetails)
    fun onLocationRequestStarted()
    fun onLocationButtonClicked()
    fun onPermissionRequested()
    fun onRequestFinished()
    fun onFailure()
    fun onResume()
    fun onClose()
    fun cancel()
    fun isPricingMessagingEnabled(): Boolean
    fun getPricingMessageResId(): Int?

    /** A place's details could not be fetched for want of a network: shown as a failure. */
    override fun onNetworkError() = onFailure()
}
