package resources;

import bbm.scanandgo.R;

/**
 * Views of the Scan & Go "store available" screen (RenraRoFragment), by id.
 */
public final class ViewIds {

    @androidx.annotation.IdRes
    public static final int nearest_store_name = R.id.nearest_store_name;

    @androidx.annotation.IdRes
    public static final int start_scanning_button = R.id.start_scanning_button;

    @androidx.annotation.IdRes
    public static final int leave_scan_and_go_button = R.id.leave_scan_and_go_button;

    private ViewIds() {
    }
}
