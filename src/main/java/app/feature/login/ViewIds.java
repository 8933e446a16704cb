/*
 * Copies view ids from the com.velnerix.bbm resources into public constants of the same names, so
 * code in other packages can look views up through this one class. Each field is set once when the
 * class loads and does not change afterwards.
 */
package app.feature.login;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    /**
     * Each name must exist in com.velnerix.bbm.R.id or this class does not compile, so renaming a
     * layout id means renaming the matching constant.
     */
    public static final int buttons = com.velnerix.bbm.R.id.buttons;
    public static final int buttonsRow = com.velnerix.bbm.R.id.buttonsRow;
    public static final int cancelButton = com.velnerix.bbm.R.id.cancelButton;
    public static final int formIcon = com.velnerix.bbm.R.id.formIcon;
    public static final int formTitleText = com.velnerix.bbm.R.id.formTitleText;
    public static final int header = com.velnerix.bbm.R.id.header;
    public static final int imageTitleText = com.velnerix.bbm.R.id.imageTitleText;
    public static final int imageView = com.velnerix.bbm.R.id.imageView;
    public static final int inputField = com.velnerix.bbm.R.id.inputField;
    public static final int inputLayout = com.velnerix.bbm.R.id.inputLayout;
    public static final int itemIcon = com.velnerix.bbm.R.id.itemIcon;
    public static final int labelText = com.velnerix.bbm.R.id.labelText;
    public static final int messageText = com.velnerix.bbm.R.id.messageText;
    public static final int primaryButton = com.velnerix.bbm.R.id.primaryButton;
    public static final int resultsHolder = com.velnerix.bbm.R.id.resultsHolder;
    public static final int secondaryButton = com.velnerix.bbm.R.id.secondaryButton;
    public static final int submitButton = com.velnerix.bbm.R.id.submitButton;
    public static final int subtitleText = com.velnerix.bbm.R.id.subtitleText;
    public static final int titleText = com.velnerix.bbm.R.id.titleText;

    /**
     * The private constructor stops ViewIds from being instantiated outside; it serves only as a
     * holder of static fields.
     */
    private ViewIds() {
    }
    // The SimpleListItemView rows (app.binding3.ListItemBinding, ListItemsBinding).
    public static final int titleHolder = com.velnerix.bbm.R.id.titleHolder;
    public static final int footerHolder = com.velnerix.bbm.R.id.footerHolder;
    public static final int listItem = com.velnerix.bbm.R.id.listItem;
    public static final int badgeHolder = com.velnerix.bbm.R.id.badgeHolder;
    /**
     * Eight numbered slots, item1 through item8; a row layout with more item views has no constant
     * here for them.
     */
    public static final int item1 = com.velnerix.bbm.R.id.item1;
    public static final int item2 = com.velnerix.bbm.R.id.item2;
    public static final int item3 = com.velnerix.bbm.R.id.item3;
    public static final int item4 = com.velnerix.bbm.R.id.item4;
    public static final int item5 = com.velnerix.bbm.R.id.item5;
    public static final int item6 = com.velnerix.bbm.R.id.item6;
    public static final int item7 = com.velnerix.bbm.R.id.item7;
    public static final int item8 = com.velnerix.bbm.R.id.item8;
}
