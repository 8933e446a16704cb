package browseres;

import com.velnerix.bbm.R;

/**
 * The layouts of the browse.layouts bindings and the basket discount screen's spinner rows.
 */
public final class BrowseLayouts {
    public static final int activity_scroll_form = R.layout.activity_scroll_form;
    public static final int spinnerItem = R.layout.spinner_item;

    private BrowseLayouts() {
    }
}
