/*
 * Non-instantiable holder of two string resource IDs, used as a title and a message.
 */
package app.res.ids2;

import androidx.annotation.StringRes;

import com.velnerix.bbm.app.R;

public final class StringIds {

    @StringRes
    public static final int titleResId = R.string.md_proceed_allergy;
    @StringRes
    public static final int messageResId = R.string.md_proceed_searched;

    private StringIds() {
    }
}
