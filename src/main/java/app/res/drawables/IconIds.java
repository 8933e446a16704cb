/*
 * Non-instantiable holder of two drawable resource IDs: a headphones icon for small and a phone
 * icon for large.
 */
package app.res.drawables;

import androidx.annotation.DrawableRes;

import com.velnerix.bbm.app.R;

public final class IconIds {

    @DrawableRes
    public static final int iconSmallResId = R.drawable.ic_drawable_headphones_black;

    @DrawableRes
    public static final int iconLargeResId = R.drawable.ic_drawable_iphone_black;

    private IconIds() {
    }
}
