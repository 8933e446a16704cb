/*
 * Wraps a Store as a map cluster item whose position comes from the store's coordinates, with an
 * empty title and snippet and a z-index of 0.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.velnerix.bbm.app.domain.model.Store

class StoreClusterItem(private val store: Store) : ClusterItem {
    override fun getZIndex() = 0f

    override fun getSnippet() = ""

    fun getStore() = store

    override fun getPosition(): LatLng = store.storeCoordinates.let { LatLng(it.latitude, it.longitude) }

    override fun getTitle() = ""
}
