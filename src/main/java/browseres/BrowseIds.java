/*
 * Re-exports R.id values under names of their own, so code that reads ids through this class
 * depends only on these fields. Each field copies the R.id entry of the same name, including the
 * two snake_case ones, label_view and value_view.
 */
package browseres;

import com.velnerix.bbm.R;

/**
 * The view ids the browse.layouts bindings look their children up by.
 */
public final class BrowseIds {
    /**
     * Every field reads R.id directly, so an id that is renamed or removed in the layouts breaks
     * compilation here.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int addressInput = R.id.addressInput;
    public static final int addressSection = R.id.addressSection;
    public static final int buttonSection = R.id.buttonSection;
    public static final int cityLayout = R.id.cityLayout;
    public static final int contentFrame = R.id.contentFrame;
    public static final int emailLayout = R.id.emailLayout;
    public static final int errorBanner = R.id.errorBanner;
    public static final int fieldRowLayout = R.id.fieldRowLayout;
    public static final int fieldRowText = R.id.fieldRowText;
    public static final int fieldSection = R.id.fieldSection;
    public static final int footerLayout = R.id.footerLayout;
    public static final int inputRowLayout = R.id.inputRowLayout;
    public static final int inputRowText = R.id.inputRowText;
    public static final int inputSection = R.id.inputSection;
    public static final int label_view = R.id.label_view;
    public static final int nameInput = R.id.nameInput;
    public static final int nameLayout = R.id.nameLayout;
    public static final int phoneInput = R.id.phoneInput;
    public static final int scrollView = R.id.scrollView;
    public static final int spinner = R.id.spinner;
    public static final int stateLayout = R.id.stateLayout;
    public static final int statusText = R.id.statusText;
    public static final int summarySection = R.id.summarySection;
    public static final int value_view = R.id.value_view;
    public static final int zipInput = R.id.zipInput;

    /**
     * Private and empty: the class only holds constants and is never instantiated.
     */
    private BrowseIds() {
    }
}
