package res;

import com.velnerix.bbm.R;

/**
 * The attributes app.ui.material.MaterialCheckBox reads from its XML (Material's check box set).
 */
public final class Styleable {
    public static final int[] checkBox = R.styleable.MaterialCheckBox;
    public static final int checkBoxButtonTint = R.styleable.MaterialCheckBox_buttonTint;
    public static final int checkBoxUseMaterialThemeColors = R.styleable.MaterialCheckBox_useMaterialThemeColors;

    private Styleable() {
    }
}
