package app.map.cluster

import com.google.android.gms.maps.GoogleMap
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.place.model.BoundingBox

/**
 * What the store finder asks of its map (StoreMapController): take the map once it is ready, show
 * the stores found as numbered pins or those of the visible area as clusters, show the places'
 * bounds (showMapLoading) and refresh the user's location layer (hideMapLoading).
 */
interface MapsHelper {

    fun setGoogleMap(googleMap: GoogleMap?)

    fun showStoresOnMap(stores: List<Store>)

    fun updateStoresOnMap(stores: List<Store>)

    fun showMapLoading()

    fun hideMapLoading()

    /**
     * The map reports user camera moves (the visible area) and store taps back to its screen.
     */
    interface MapsListener {
        fun onCameraMoved(cameraBoundingBox: BoundingBox)

        fun onStoreChosen(store: Store)
    }
}
