/*
 * Re-exports nine view ids from the app's R.id under the same names, so code reading them needs
 * only this class.
 */
package formres;

/**
 * The view ids the hand-written binding forms.items.ItemFormBinding looks its children up by
 * (plain names).
 */
public final class ItemIds {
    /**
     * Each constant copies its R.id counterpart, so renaming an id in a layout means changing the
     * right-hand side here.
     */
    public static final int checkBox = com.velnerix.bbm.R.id.checkBox;
    public static final int detailView = com.velnerix.bbm.R.id.detailView;
    public static final int firstRow = com.velnerix.bbm.R.id.firstRow;
    public static final int footerView = com.velnerix.bbm.R.id.footerView;
    public static final int inputLayout = com.velnerix.bbm.R.id.inputLayout;
    public static final int inputText = com.velnerix.bbm.R.id.inputText;
    public static final int subtitleView = com.velnerix.bbm.R.id.subtitleView;
    public static final int titleView = com.velnerix.bbm.R.id.titleView;
    public static final int valueView = com.velnerix.bbm.R.id.valueView;

    private ItemIds() {
    }
}
