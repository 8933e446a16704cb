package browseres;

import com.velnerix.bbm.R;

/**
 * The basket discount screen's type spinner entries.
 */
public final class BrowseArrays {
    public static final int spinnerOptions = R.array.basket_discount_types;

    private BrowseArrays() {
    }
}
