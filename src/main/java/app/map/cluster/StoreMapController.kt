/*
 * Shows stores on a Google Map in one of two modes and reports user camera moves and store picks
 * to a MapsListener. showStoresOnMap draws one numbered pin per store and zooms to fit them, while
 * updateStoresOnMap hands the stores to a StoresClusterManager. markersShown records the active
 * mode, and each mode sets its own marker click listener. setGoogleMap must run first, because the
 * other public calls do nothing while map is null.
 */
package app.map.cluster

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.permission.PermissionCallbacks as LocationPermissionManager
import com.velnerix.bbm.app.utils.DisplayUtils
import com.velnerix.bbm.place.model.BoundingBox
import com.velnerix.bbm.place.model.PlacesApiProperties
import app.bbm.DrawableRes
import app.bbm.IntegerRes

class StoreMapController(
        private val context: Context,
        private val placesApiProperties: PlacesApiProperties,
        private val callback: MapsHelper.MapsListener,
        private val permissionManager: LocationPermissionManager
) : MapsHelper, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, ClusterManager.OnClusterItemClickListener<StoreClusterItem> {

    private val boundsPadding: Int = context.resources.getInteger(IntegerRes.mapBoundsPadding)
    private var map: GoogleMap? = null
    private var clusterManager: StoresClusterManager? = null
    /**
     * True between a camera move started by a gesture and the idle event that reports it.
     */
    private var cameraMoving = false
    /**
     * True while numbered pins from showStoresOnMap are shown; false in cluster mode.
     */
    private var markersShown = false

    private fun addStoreMarkers(map: GoogleMap, stores: List<Store>): LatLngBounds {
        // Removes everything drawn on the map, so each call starts from an empty set of numbered
        // pins.
        map.clear()
        val boundsBuilder = LatLngBounds.Builder()
        stores.forEachIndexed { index, store ->
            val storePosition = store.storeCoordinates.run { LatLng(latitude, longitude) }
            // Labels are 1-based: the store at index 0 gets the number 1. The Store becomes the
            // marker tag so that onMarkerClick can recover it.
            map.addMarker(createMarkerOptions(storePosition, index + 1))
                    ?.apply { tag = stores[index] }
            boundsBuilder.include(storePosition)
        }
        // With an empty store list no point was included, and build() throws
        // IllegalStateException.
        return boundsBuilder.build()
    }

    private fun clearMarkers() {
        map?.clear()
        clusterManager?.clearAll()
    }

    private fun createMarkerOptions(storePosition: LatLng, storeNumber: Int): MarkerOptions = DisplayUtils.drawTextOnBitmap(context, DrawableRes.numberedStorePin, storeNumber.toString()).run {
        MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(this))
                .position(storePosition)
    }

    private fun getVisibleBoundingBox(map: GoogleMap): BoundingBox = map.projection.visibleRegion.latLngBounds
            .run { BoundingBox(southwest.longitude, southwest.latitude, northeast.longitude, northeast.latitude) }

    private fun setUpMap(map: GoogleMap) {
        map.setOnCameraMoveStartedListener(this)
        map.setOnCameraIdleListener(this)
        clusterManager = StoresClusterManager(context, map).apply {
            setOnClusterItemClickListener(this@StoreMapController)
        }
    }

    private fun zoomToBounds(map: GoogleMap, bounds: LatLngBounds) {
        // The camera animates only after the map reports it has loaded, with boundsPadding pixels
        // left free around the bounds.
        map.setOnMapLoadedCallback {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, boundsPadding))
        }
    }

    override fun showStoresOnMap(stores: List<Store>) {
        map?.let { map ->
            if (!markersShown) clearMarkers()
            zoomToBounds(map, addStoreMarkers(map, stores))
            map.setOnMarkerClickListener(this)
            markersShown = true
        }
    }

    /**
     * Triggered when a cluster item is clicked
     */
    override fun onClusterItemClick(storeClusterItem: StoreClusterItem): Boolean = callback.onStoreChosen(storeClusterItem.getStore())
            .run { true }

    override fun updateStoresOnMap(stores: List<Store>) {
        map?.let { map ->
            if (markersShown) clearMarkers()
            clusterManager?.updateStores(stores)
            // From here marker clicks go to the cluster manager, which passes single-store taps to
            // onClusterItemClick.
            map.setOnMarkerClickListener(clusterManager)
            markersShown = false
        }
    }

    override fun onCameraIdle() {
        map?.let { map ->
            if (cameraMoving) {
                cameraMoving = false
                callback.onCameraMoved(getVisibleBoundingBox(map))
            }
        }
    }

    // Only camera moves started by a user gesture are reported once the camera is idle
    override fun onCameraMoveStarted(reason: Int) {
        cameraMoving = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A marker without a Store tag returns false, which leaves the map's default click
        // handling in place.
        return (marker.tag as? Store)?.let {
            callback.onStoreChosen(it)
            true
        } ?: false
    }

    override fun showMapLoading() {
        map?.let { zoomToBounds(it, placesApiProperties.getBounds()) }
    }

    override fun hideMapLoading() {
        map?.let { it.isMyLocationEnabled = permissionManager.isPermissionGranted() }
    }

    override fun setGoogleMap(googleMap: GoogleMap?) {
        // Listeners and the cluster manager are set up before the map is stored; passing null only
        // clears the map reference.
        googleMap?.run(this::setUpMap)
        map = googleMap
    }

    fun getMap(): GoogleMap? = map

}
