package res;

import com.velnerix.bbm.R;

/**
 * The default style of app.ui.material.MaterialCheckBox (Material's check box widget).
 */
public final class Style {
    public static final int checkBoxWidget = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    private Style() {
    }
}
