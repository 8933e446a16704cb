package app.map.cluster

import ai.a_2
import android.animation.ObjectAnimator
import android.content.Context
import androidx.core.content.ContextCompat
import ci.f_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.android.ext.drawableToBitmap
import app.map.res.MapColors
import app.map.res.MapDrawables

class StoreClusterRenderer(context: Context, googleMap: GoogleMap, storesClusterManager: StoresClusterManager)
    : f_2<StoreClusterItem>(context, googleMap, storesClusterManager) {

    /**
     * Built once and shared by every item marker.
     */
    private val icon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(context.drawableToBitmap(MapDrawables.storePin))
    private val color = ContextCompat.getColor(context, MapColors.cluster)
    /**
     * Every cluster uses the same colour, whatever its size.
     */
    override fun L(clusterSize: Int): Int = color

    override fun U(item: StoreClusterItem, options: MarkerOptions) {
        setMarkerOptions(item, options)
    }

    override fun V(cluster: a_2<StoreClusterItem>, markerOptions: MarkerOptions) {
        super.V(cluster, markerOptions)
        // Cluster markers start fully transparent and become visible only through fadeInMarker.
        markerOptions.alpha(0f)
    }

    override fun W(item: StoreClusterItem, marker: Marker) {
        updateMarker(item, marker)
    }

    override fun Y(cluster: a_2<StoreClusterItem>, marker: Marker) {
        fadeInMarker(marker)
    }

    private fun fadeInMarker(marker: Marker) {
        // Animates Marker.alpha through its setter; given one value, it starts from the current
        // alpha and reaches 1 after 350 ms.
        ObjectAnimator.ofFloat(marker, "alpha", 1.0f).setDuration(350L).start()
    }

    protected fun setMarkerOptions(item: StoreClusterItem, markerOptions: MarkerOptions) {
        with(markerOptions) {
            icon(this@StoreClusterRenderer.icon)
            // Item markers also start transparent, so they remain invisible if updateMarker never
            // runs.
            alpha(0f)
        }
    }

    protected fun updateMarker(clusterItem: StoreClusterItem, marker: Marker) {
        fadeInMarker(marker)
    }
}
