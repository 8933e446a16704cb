/*
 * Non-instantiable holder of two string resource IDs: an empty-location error text and a
 * store-search hint.
 */
package app.ui.contracts;

import androidx.annotation.StringRes;

import com.velnerix.bbm.app.R;

public final class ErrorStringIds {

    @StringRes public static final int errorTextResId = R.string.err_empty_location;
    @StringRes public static final int hintTextResId = R.string.label_search_your_store;

    private ErrorStringIds() {
    }
}
