package app.map.cluster

import ai.b_2
import com.google.android.gms.maps.model.LatLng
import com.velnerix.bbm.app.domain.model.Store

/**
 * Only the position varies per store; the other overrides return fixed empty or zero values.
 */
class StoreClusterItem(private val store: Store) : b_2 {
    override fun a() = 0f

    override fun b() = ""

    fun getStore() = store

    override fun getPosition(): LatLng = store.storeCoordinates.let { LatLng(it.latitude, it.longitude) }

    override fun getTitle() = ""
}
