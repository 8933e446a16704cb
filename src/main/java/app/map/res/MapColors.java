package app.map.res;

import com.velnerix.bbm.R;

/**
 * Colours of the store map.
 */
public final class MapColors {

    private MapColors() {}

    /** The circle of a cluster of stores. */
    public static final int cluster = R.color.map_cluster;
}
