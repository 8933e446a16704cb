package contract;

import com.velnerix.bbm.R;

/**
 * The marketing preferences screen's layout (QuaneTixFragment's layoutResId).
 */
public final class QuaneTixLayout {
    public static final int fragmentQuaneTix = R.layout.fragment_quane_tix;

    private QuaneTixLayout() {
    }
}
