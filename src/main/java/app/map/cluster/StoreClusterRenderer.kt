/*
 * Draws the store markers and cluster markers for StoresClusterManager with a fade-in. Each marker
 * starts fully transparent in its onBefore...Rendered hook and fades to opaque once the library
 * passes the added Marker to the matching on...Rendered hook. Single stores share one pin icon
 * built at construction. Clusters keep the library's default cluster icon but use one fixed color.
 */
package app.map.cluster

import android.animation.ObjectAnimator
import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import app.android.ext.drawableToBitmap
import app.map.res.MapColors
import app.map.res.MapDrawables

class StoreClusterRenderer(context: Context, googleMap: GoogleMap, storesClusterManager: StoresClusterManager)
    : DefaultClusterRenderer<StoreClusterItem>(context, googleMap, storesClusterManager) {

    private val icon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(context.drawableToBitmap(MapDrawables.storePin))
    private val color = ContextCompat.getColor(context, MapColors.cluster)
    /**
     * Ignores clusterSize, so a cluster of 2 and a cluster of 200 get the same color.
     */
    override fun getColor(clusterSize: Int): Int = color

    override fun onBeforeClusterItemRendered(item: StoreClusterItem, options: MarkerOptions) {
        setMarkerOptions(item, options)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<StoreClusterItem>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        // Set after super has filled in the cluster icon, so the marker starts invisible until
        // fadeInMarker runs.
        markerOptions.alpha(0f)
    }

    override fun onClusterItemRendered(item: StoreClusterItem, marker: Marker) {
        updateMarker(item, marker)
    }

    override fun onClusterRendered(cluster: Cluster<StoreClusterItem>, marker: Marker) {
        fadeInMarker(marker)
    }

    private fun fadeInMarker(marker: Marker) {
        // Only an end value is given, so the animator reads the marker's current alpha (0 from
        // creation) as the start and animates it to 1 over 350 ms.
        ObjectAnimator.ofFloat(marker, "alpha", 1.0f).setDuration(350L).start()
    }

    protected fun setMarkerOptions(item: StoreClusterItem, markerOptions: MarkerOptions) {
        with(markerOptions) {
            icon(this@StoreClusterRenderer.icon)
            alpha(0f)
        }
    }

    protected fun updateMarker(clusterItem: StoreClusterItem, marker: Marker) {
        fadeInMarker(marker)
    }
}
