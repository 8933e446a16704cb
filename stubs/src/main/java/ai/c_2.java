// Stand-in for the obfuscated name of android-maps-utils' cluster manager (`ai.c_2`); it is the
// served library's com.google.maps.android.clustering.ClusterManager, its members under the called
// names: m = setRenderer, j = setAnimation, k = setOnClusterClickListener,
// l = setOnClusterItemClickListener, b = addItem, i = removeItem, c = clearItems, d = cluster,
// h().a_2().b() = clear the item markers.
package ai;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

public class c_2<T extends ClusterItem> extends ClusterManager<T> {

    public c_2(Context context, GoogleMap map) {
        super(context, map);
    }

    public void m(ClusterRenderer<T> renderer) {
        setRenderer(renderer);
    }

    public void j(boolean animate) {
        setAnimation(animate);
    }

    public void k(a<T> listener) {
        setOnClusterClickListener(cluster -> listener.a(a_2.of(cluster)));
    }

    public void l(f_2<T> listener) {
        setOnClusterItemClickListener(listener::a);
    }

    public boolean b(T item) {
        return addItem(item);
    }

    public boolean i(T item) {
        return removeItem(item);
    }

    public void c() {
        clearItems();
    }

    public void d() {
        cluster();
    }

    public Markers h() {
        return new Markers(getMarkerCollection());
    }

    /** A tap on a cluster; true when handled. */
    public interface a<T extends ClusterItem> {
        boolean a(a_2<T> cluster);
    }

    /** A tap on a single item; true when handled. */
    public interface f_2<T extends ClusterItem> {
        boolean a(T item);
    }

    /** The item markers' collection. */
    public static final class Markers {
        private final MarkerManager.Collection collection;

        Markers(MarkerManager.Collection collection) {
            this.collection = collection;
        }

        public Markers a_2() {
            return this;
        }

        /** Removes the markers from the map. */
        public void b() {
            collection.clear();
        }
    }
}
