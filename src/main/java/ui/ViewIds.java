/*
 * Re-exports view id constants from the app's R class under short names, so code in this package
 * can use them without importing R. Each field holds the R.id value of the same name, and nothing
 * changes them at run time.
 */
package ui;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    public static final int badgeLayout = com.velnerix.bbm.R.id.badgeLayout;
    public static final int cardView = com.velnerix.bbm.R.id.cardView;
    public static final int divider = com.velnerix.bbm.R.id.divider;
    public static final int hintIconImage = com.velnerix.bbm.R.id.hintIconImage;
    public static final int hintSubtitleText = com.velnerix.bbm.R.id.hintSubtitleText;
    public static final int hintTitleText = com.velnerix.bbm.R.id.hintTitleText;
    public static final int priceLayout = com.velnerix.bbm.R.id.priceLayout;
    public static final int priceText = com.velnerix.bbm.R.id.priceText;
    public static final int productImage = com.velnerix.bbm.R.id.productImage;
    public static final int productWidget = com.velnerix.bbm.R.id.productWidget;
    public static final int ratingLayout = com.velnerix.bbm.R.id.ratingLayout;
    public static final int shippingLayout = com.velnerix.bbm.R.id.shippingLayout;
    public static final int stockLayout = com.velnerix.bbm.R.id.stockLayout;
    public static final int subtitleText = com.velnerix.bbm.R.id.subtitleText;
    public static final int switchView = com.velnerix.bbm.R.id.switchView;
    public static final int titleText = com.velnerix.bbm.R.id.titleText;

    /**
     * Private constructor: the class only carries constants and is never instantiated.
     */
    private ViewIds() {
    }
    /**
     * These three sit after the constructor but are plain static constants like the rest; their
     * place in the class changes nothing.
     */
    public static final int errorBanner = com.velnerix.bbm.R.id.errorBanner;
    public static final int resultsList = com.velnerix.bbm.R.id.resultsList;
    public static final int searchBar = com.velnerix.bbm.R.id.searchBar;
}
