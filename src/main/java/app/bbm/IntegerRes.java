package app.bbm;

import com.velnerix.bbm.R;

/**
 * Integer resources the code names through this holder.
 */
public final class IntegerRes {

    private IntegerRes() {}

    /** Padding in px around the stores when the map camera is fitted to them. */
    public static final int mapBoundsPadding = R.integer.map_bounds_padding;
}
