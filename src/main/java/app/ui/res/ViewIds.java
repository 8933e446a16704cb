/*
 * Gathers fifteen view ids from com.velnerix.bbm.R.id as camelCase constants for code in
 * app.ui.res. Two of them, checkIndicator and prefixLabel, rename snake_case resource names.
 */
package app.ui.res;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    public static final int buttonContainer = com.velnerix.bbm.R.id.buttonContainer;
    public static final int checkIndicator = com.velnerix.bbm.R.id.check_indicator;
    public static final int contentFrame = com.velnerix.bbm.R.id.contentFrame;
    public static final int errorBanner = com.velnerix.bbm.R.id.errorBanner;
    public static final int helperText = com.velnerix.bbm.R.id.helperText;
    public static final int inputField = com.velnerix.bbm.R.id.inputField;
    public static final int inputLayout = com.velnerix.bbm.R.id.inputLayout;
    public static final int label = com.velnerix.bbm.R.id.label;
    public static final int prefixLabel = com.velnerix.bbm.R.id.prefix_label;
    public static final int primaryButton = com.velnerix.bbm.R.id.primaryButton;
    public static final int recyclerView = com.velnerix.bbm.R.id.recyclerView;
    public static final int retryButton = com.velnerix.bbm.R.id.retryButton;
    /**
     * The same R.id.scrollView as app.review.screen.ViewIds.scrollViewId, so both constants hold
     * one value.
     */
    public static final int scrollView = com.velnerix.bbm.R.id.scrollView;
    public static final int secondaryButton = com.velnerix.bbm.R.id.secondaryButton;
    /**
     * Not interchangeable with LayoutIds.spinner in this package: that constant is an R.layout id,
     * and this one is an R.id id.
     */
    public static final int spinner = com.velnerix.bbm.R.id.spinner;

    private ViewIds() {
    }
}
