package app.ui.res;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class LayoutIds {
    public static final int dropdownItem = com.velnerix.bbm.R.layout.prefix_dropdown_item;
    public static final int spinner = com.velnerix.bbm.R.layout.spinner;
    public static final int spinnerItem = com.velnerix.bbm.R.layout.spinner_item;
    public static final int spinnerRow = com.velnerix.bbm.R.layout.spinner_row;
    public static final int textInput = com.velnerix.bbm.R.layout.form_text_input;
    public static final int fragment_edit_personal_details = com.velnerix.bbm.R.layout.fragment_edit_personal_details;

    private LayoutIds() {
    }
}
