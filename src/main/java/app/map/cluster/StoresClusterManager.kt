package app.map.cluster

import ai.a_2
import ai.c_2
import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.velnerix.bbm.app.domain.model.Store
import app.bbm.IntegerRes

class StoresClusterManager(context: Context, googleMap: GoogleMap) : c_2<StoreClusterItem>(context, googleMap) {

    private val padding: Int = context.resources.getInteger(IntegerRes.mapBoundsPadding)
    /**
     * Keyed by store id, so a store already present is never added twice, and a repeated id within
     * one list is added once.
     */
    private val storeItems: MutableMap<String, StoreClusterItem> = mutableMapOf()

    init {
        m(StoreClusterRenderer(context, googleMap, this))
        j(false)
        k { cluster -> handleClusterClick(googleMap, cluster) }
    }

    private fun handleClusterClick(googleMap: GoogleMap, cluster: a_2<StoreClusterItem>): Boolean {
        zoomToBounds(googleMap, getClusterBounds(cluster))
        return true
    }

    private fun addStoreItems(stores: List<Store>) {
        stores.forEach {
            if (!storeItems.containsKey(it.id)) {
                storeItems.put(it.id, StoreClusterItem(it))
                b(storeItems.getValue(it.id))
            }
        }
    }

    private fun getClusterBounds(cluster: a_2<StoreClusterItem>): LatLngBounds {
        val builder = LatLngBounds.builder()
        for (item in cluster.a()) {
            builder.include(item.position)
        }
        return builder.build()
    }

    private fun removeStaleItems(stores: List<Store>) {
        // storeIds is a list, so each contains() check is linear; the capacity of 10 is only an
        // initial size.
        val storeIds = stores.mapTo(ArrayList(10)) { it.id }
        val itemIterator = storeItems.entries.iterator()
        while (itemIterator.hasNext()) {
            val (key, value) = itemIterator.next()
            if (!storeIds.contains(key)) {
                i(value)
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the map.
                itemIterator.remove()
            }
        }
    }

    private fun zoomToBounds(map: GoogleMap, bounds: LatLngBounds) {
        // GoogleMap keeps a single map-loaded callback, so this replaces any pending one on the
        // same map, including one set by StoreMapController.
        map.setOnMapLoadedCallback { animateCameraToBounds(map, bounds) }
    }

    private fun animateCameraToBounds(map: GoogleMap, bounds: LatLngBounds) {
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), ClusterCameraCallback(this))
    }

    /**
     * New ids are added before ids missing from the latest list are removed.
     */
    fun updateStores(newStoreList: List<Store>) {
        addStoreItems(newStoreList)
        removeStaleItems(newStoreList)
        d()
    }

    fun clearAll() {
        // Emptying the id map lets a later updateStores add every store again.
        storeItems.clear()
        c()
        h().a_2().b()
    }

    // Re-clusters once the camera animation ends, whether it finished or was cancelled
    private class ClusterCameraCallback(private val manager: StoresClusterManager) : GoogleMap.CancelableCallback {
        override fun onCancel() {
            manager.d()
        }

        override fun onFinish() {
            manager.d()
        }
    }
}
