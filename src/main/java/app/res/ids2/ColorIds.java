/*
 * Non-instantiable holder of a single color resource ID constant for dark lavender.
 */
package app.res.ids2;

import androidx.annotation.ColorRes;

import com.velnerix.bbm.app.R;

public final class ColorIds {

    @ColorRes
    public static final int resourceId = R.color.dark_lavender;

    private ColorIds() {
    }
}
