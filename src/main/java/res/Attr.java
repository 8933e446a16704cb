package res;

import com.velnerix.bbm.R;

/**
 * Theme attributes app.ui.material.MaterialCheckBox reads (the AppCompat and Material ones).
 */
public final class Attr {
    public static final int checkboxStyle = R.attr.checkboxStyle;
    public static final int colorControlActivated = R.attr.colorControlActivated;
    public static final int colorOnSurface = R.attr.colorOnSurface;
    public static final int colorSurface = R.attr.colorSurface;

    private Attr() {
    }
}
