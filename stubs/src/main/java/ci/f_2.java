// Stand-in for the obfuscated name of android-maps-utils' default cluster renderer (`ci.f_2`); it is
// the served library's com.google.maps.android.clustering.view.DefaultClusterRenderer, its hooks
// under the called names: L = getColor, U = onBeforeClusterItemRendered,
// V = onBeforeClusterRendered, W = onClusterItemRendered, Y = onClusterRendered.
package ci;

import ai.a_2;
import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class f_2<T extends ClusterItem> extends DefaultClusterRenderer<T> {

    public f_2(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    public int getColor(int clusterSize) {
        return L(clusterSize);
    }

    public int L(int clusterSize) {
        return super.getColor(clusterSize);
    }

    @Override
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        U(item, markerOptions);
    }

    protected void U(T item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        V(a_2.of(cluster), markerOptions);
    }

    protected void V(a_2<T> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

    @Override
    protected void onClusterItemRendered(T item, Marker marker) {
        W(item, marker);
    }

    protected void W(T item, Marker marker) {
        super.onClusterItemRendered(item, marker);
    }

    @Override
    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
        Y(a_2.of(cluster), marker);
    }

    protected void Y(a_2<T> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
    }
}
