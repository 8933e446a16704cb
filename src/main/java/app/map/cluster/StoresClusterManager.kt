/*
 * Keeps one cluster item per store id in step with the latest store list and re-clusters on each
 * update. updateStores adds new ids, then drops ids missing from the list, then calls cluster().
 * storeItems mirrors the items held by the base ClusterManager, so the two must change together.
 * Tapping a cluster zooms to fit that cluster's stores and re-clusters when the camera animation
 * ends.
 */
package app.map.cluster

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.velnerix.bbm.app.domain.model.Store
import app.bbm.IntegerRes

class StoresClusterManager(context: Context, googleMap: GoogleMap) : ClusterManager<StoreClusterItem>(context, googleMap) {

    private val padding: Int = context.resources.getInteger(IntegerRes.mapBoundsPadding)
    private val storeItems: MutableMap<String, StoreClusterItem> = mutableMapOf()

    init {
        setRenderer(StoreClusterRenderer(context, googleMap, this))
        setAnimation(false)
        setOnClusterClickListener { cluster -> handleClusterClick(googleMap, cluster) }
    }

    private fun handleClusterClick(googleMap: GoogleMap, cluster: Cluster<StoreClusterItem>): Boolean {
        zoomToBounds(googleMap, getClusterBounds(cluster))
        // Returning true consumes the click, so the map's default marker handling doesn't run.
        return true
    }

    private fun addStoreItems(stores: List<Store>) {
        stores.forEach {
            // An id already present keeps its existing item. If a list holds duplicate ids, only
            // the first store with that id is added.
            if (!storeItems.containsKey(it.id)) {
                storeItems.put(it.id, StoreClusterItem(it))
                addItem(storeItems.getValue(it.id))
            }
        }
    }

    private fun getClusterBounds(cluster: Cluster<StoreClusterItem>): LatLngBounds {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            // For example, items at (1, 1) and (2, 3) give southwest (1, 1) and northeast (2, 3).
            builder.include(item.position)
        }
        return builder.build()
    }

    private fun removeStaleItems(stores: List<Store>) {
        val storeIds = stores.mapTo(ArrayList(10)) { it.id }
        val itemIterator = storeItems.entries.iterator()
        while (itemIterator.hasNext()) {
            val (key, value) = itemIterator.next()
            if (!storeIds.contains(key)) {
                removeItem(value)
                // Removing through the iterator keeps the loop valid while storeItems shrinks.
                itemIterator.remove()
            }
        }
    }

    private fun zoomToBounds(map: GoogleMap, bounds: LatLngBounds) {
        map.setOnMapLoadedCallback { animateCameraToBounds(map, bounds) }
    }

    private fun animateCameraToBounds(map: GoogleMap, bounds: LatLngBounds) {
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), ClusterCameraCallback(this))
    }

    fun updateStores(newStoreList: List<Store>) {
        addStoreItems(newStoreList)
        removeStaleItems(newStoreList)
        cluster()
    }

    fun clearAll() {
        storeItems.clear()
        clearItems()
        // Also clears the markers the renderer has already drawn, not just the item list.
        markerCollection.clear()
    }

    // Re-clusters once the camera animation ends, whether it finished or was cancelled
    private class ClusterCameraCallback(private val manager: StoresClusterManager) : GoogleMap.CancelableCallback {
        override fun onCancel() {
            manager.cluster()
        }

        override fun onFinish() {
            manager.cluster()
        }
    }
}
