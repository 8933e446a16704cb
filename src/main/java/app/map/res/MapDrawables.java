package app.map.res;

import com.velnerix.bbm.R;

/**
 * Drawables of the store map.
 */
public final class MapDrawables {

    private MapDrawables() {}

    /** The pin of a single store on the map. */
    public static final int storePin = R.drawable.ic_marker;
}
