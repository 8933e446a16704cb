package browseres;

import com.velnerix.bbm.R;

/**
 * The up indicator of the basket discount screen's toolbar.
 */
public final class BrowseDrawables {
    public static final int homeIndicator = R.drawable.ic_arrow_back;

    private BrowseDrawables() {
    }
}
