/*
 * Non-instantiable holder of the large-margin dimension resource ID as a constant.
 */
package app.res.drawables;

import androidx.annotation.DimenRes;

import com.velnerix.bbm.app.R;

public final class DimenIds {

    @DimenRes public static final int marginResId = R.dimen.margin_large;

    private DimenIds() {
    }
}
