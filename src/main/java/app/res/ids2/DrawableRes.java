package app.res.ids2;

import bbm.scanandgo.R;

/**
 * Drawables the Scan & Go screens show by id.
 */
public final class DrawableRes {

    /** The tick shown in the Scan & Go "thank you" dialog. */
    @androidx.annotation.DrawableRes
    public static final int completeIcon = R.drawable.scan_and_go_complete;

    private DrawableRes() {
    }
}
