package com.velnerix.bbm.venue.data

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.torreria.PIContext
import com.torreria.maps.Place
import com.torreria.maps.PlacesCallback
import com.torreria.maps.Venue
import com.torreria.maps.VenueCallback
import com.torreria.maps.VenueLoader

/**
 * The store's venue and then its places through the SDK's VenueLoader (its local venue cache and
 * REST service); the venue has the store's id. Results arrive while lifecycleOwner is active.
 */
class StorePlacesUseCaseImpl(
    private val context: Context,
    private val piContext: PIContext,
    private val lifecycleOwner: LifecycleOwner
) : StorePlacesUseCase {

    override fun loadPlaces(storeId: String, callback: StorePlacesUseCase.StorePlacesCallback) {
        val placesCallback = object : PlacesCallback {
            override fun onPlacesLoaded(places: List<Place>) {
                callback.onPlacesLoaded(places.map { it.entity })
            }

            override fun onPlacesLoadedError(e: Exception) {
                callback.onVenueLoadError(storeId, e)
            }
        }
        VenueLoader.load(context.applicationContext, piContext, lifecycleOwner, object : VenueCallback {
            override fun onVenueLoaded(venue: Venue) {
                callback.onVenueLoaded(venue)
                // The places of a loaded venue come through their own load.
                VenueLoader.loadPlaces(context.applicationContext, piContext, lifecycleOwner, placesCallback, venue)
            }

            override fun onVenueUpdated(venue: Venue) = callback.onVenueUpdated(venue)

            override fun onVenueLoadError(venueId: String, exception: Exception) =
                callback.onVenueLoadError(venueId, exception)
        }, storeId)
    }
}
