/*
 * Non-instantiable holder of drawable resource IDs for the back, close, menu and search icons.
 */
package app.ui.contracts;

import androidx.annotation.DrawableRes;

import com.velnerix.bbm.app.R;

public final class DrawableIds {

    /**
     * Back Icon
     */
    @DrawableRes
    public static final int backIconResId = R.drawable.ic_back_arrow_black;

    /**
     * Close Icon
     */
    @DrawableRes
    public static final int closeIconResId = R.drawable.ic_clear_drawable;

    /**
     * Menu icon
     */
    @DrawableRes
    public static final int menuIconResId = R.drawable.ic_menu_drawable;

    /**
     * Search icon
     */
    @DrawableRes
    public static final int searchIconResId = R.drawable.ic_icon_search;

    /**
     * Private constructor, because callers only use the constants.
     */
    private DrawableIds() {
    }
}
