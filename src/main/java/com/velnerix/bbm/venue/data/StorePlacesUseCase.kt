package com.velnerix.bbm.venue.data

import com.torreria.feeds.PlaceEntity
import com.torreria.maps.VenueCallback

/**
 * A store's in-store map (its venue in the in-store map SDK) and the places on it, such as the
 * aisles and bays where products stand.
 */
interface StorePlacesUseCase {

    /** Loads the store's venue (reported through VenueCallback), then the places of the venue. */
    fun loadPlaces(storeId: String, callback: StorePlacesCallback)

    interface StorePlacesCallback : VenueCallback {
        fun onPlacesLoaded(productLocationList: List<PlaceEntity>)
    }
}
