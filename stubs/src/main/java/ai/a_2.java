// Stand-in for the obfuscated name of android-maps-utils' cluster (`ai.a_2`; a() = the items); it is
// the served library's com.google.maps.android.clustering.Cluster. of() shows a library cluster
// under this name.
package ai;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;

public interface a_2<T extends ClusterItem> extends Cluster<T> {

    default Collection<T> a() {
        return getItems();
    }

    static <T extends ClusterItem> a_2<T> of(Cluster<T> cluster) {
        if (cluster instanceof a_2) {
            return (a_2<T>) cluster;
        }
        return new a_2<T>() {
            @Override
            public LatLng getPosition() {
                return cluster.getPosition();
            }

            @Override
            public Collection<T> getItems() {
                return cluster.getItems();
            }

            @Override
            public int getSize() {
                return cluster.getSize();
            }
        };
    }
}
