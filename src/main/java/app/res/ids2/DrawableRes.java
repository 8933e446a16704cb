package app.res.ids2;

import bbm.scanandgo.R;

/**
 * Drawables the Scan & Go screens show by id.
 */
public final class DrawableRes {

    /** The tick shown in the Scan & Go "thank you" dialog. */
    @androidx.annotation.DrawableRes
    public static final int completeIcon = R.drawable.scan_and_go_complete;

    /** The line between Scan & Go basket rows. */
    @androidx.annotation.DrawableRes
    public static final int basket_item_divider = R.drawable.scan_and_go_basket_divider;

    /** The mark before a basket row's restriction message. */
    @androidx.annotation.DrawableRes
    public static final int restrictionIcon = R.drawable.scan_and_go_restriction;

    /** The restriction rows of the sheet for typing an EAN (AddItemManuallyDialog). */
    @androidx.annotation.DrawableRes
    public static final int infoIcon = R.drawable.ic_info_black_background;

    @androidx.annotation.DrawableRes
    public static final int ageIcon = R.drawable.age_restriction;

    @androidx.annotation.DrawableRes
    public static final int priceIcon = R.drawable.price_icon;

    private DrawableRes() {
    }
}
