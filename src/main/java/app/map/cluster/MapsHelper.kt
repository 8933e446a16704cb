package app.map.cluster

import com.google.android.gms.maps.GoogleMap
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.place.model.BoundingBox

/**
 * What the store finder asks of its map: take the map once it is ready, show or refresh the
 * stores on it, and show or hide its loading state.
 */
interface MapsHelper {

    fun setGoogleMap(googleMap: GoogleMap)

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
