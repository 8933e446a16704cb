/*
 * Non-instantiable holder of the large-margin dimension resource ID constant.
 */
package app.res.ids2;

import androidx.annotation.DimenRes;

import com.velnerix.bbm.app.R;

public final class DimenIds {

    @DimenRes
    public static final int resourceId = R.dimen.margin_large;

    private DimenIds() {
    }
}
