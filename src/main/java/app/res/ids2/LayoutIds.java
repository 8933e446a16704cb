package app.res.ids2;

import bbm.scanandgo.R;

/**
 * Layouts the Scan & Go screens inflate by id.
 */
public final class LayoutIds {

    /** The "store available" screen (RenraRoFragment). */
    @androidx.annotation.LayoutRes
    public static final int fragment_nearest_store = R.layout.fragment_nearest_store;

    private LayoutIds() {
    }
}
