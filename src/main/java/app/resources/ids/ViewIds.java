/*
 * Re-exports view ids from com.velnerix.bbm.R.id under the same names, for code in
 * app.resources.ids. Each constant holds the same int as its R field. The private constructor
 * keeps the class from being instantiated.
 */
package app.resources.ids;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    public static final int footerSection = com.velnerix.bbm.R.id.footerSection;
    public static final int headerSection = com.velnerix.bbm.R.id.headerSection;
    public static final int itemsList = com.velnerix.bbm.R.id.itemsList;
    public static final int paymentSection = com.velnerix.bbm.R.id.paymentSection;
    public static final int priceText = com.velnerix.bbm.R.id.priceText;
    public static final int submitButton = com.velnerix.bbm.R.id.submitButton;
    public static final int subtitleText = com.velnerix.bbm.R.id.subtitleText;
    public static final int titleText = com.velnerix.bbm.R.id.titleText;

    private ViewIds() {
    }
}
