// Stand-in for the obfuscated name of android-maps-utils' cluster item (`ai.b_2`; a() = the z-index,
// b() = the snippet); it is the served library's com.google.maps.android.clustering.ClusterItem.
package ai;

import com.google.maps.android.clustering.ClusterItem;

public interface b_2 extends ClusterItem {

    float a();

    String b();

    @Override
    default Float getZIndex() {
        return a();
    }

    @Override
    default String getSnippet() {
        return b();
    }
}
