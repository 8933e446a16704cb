/*
 * Copies view ids from com.velnerix.bbm.R under field names that match the id names one for one,
 * and is never instantiated. app.res.ViewIds and app.res.ids.Ids share several of these names,
 * such as icon, titleText and button, with the same values, since all of them read the same R
 * class.
 */
package app.res2;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    public static final int barrier = com.velnerix.bbm.R.id.barrier;
    public static final int button = com.velnerix.bbm.R.id.button;
    public static final int buttonContainer = com.velnerix.bbm.R.id.buttonContainer;
    public static final int clickableArea = com.velnerix.bbm.R.id.clickableArea;
    public static final int divider = com.velnerix.bbm.R.id.divider;
    public static final int errorIcon = com.velnerix.bbm.R.id.errorIcon;
    public static final int errorSubtitle = com.velnerix.bbm.R.id.errorSubtitle;
    public static final int errorTitle = com.velnerix.bbm.R.id.errorTitle;
    public static final int frameContainer = com.velnerix.bbm.R.id.frameContainer;
    public static final int guideline = com.velnerix.bbm.R.id.guideline;
    public static final int icon = com.velnerix.bbm.R.id.icon;
    public static final int iconContainer = com.velnerix.bbm.R.id.iconContainer;
    public static final int imageView = com.velnerix.bbm.R.id.imageView;
    public static final int labelView = com.velnerix.bbm.R.id.labelView;
    public static final int loadingContainer = com.velnerix.bbm.R.id.loadingContainer;
    /**
     * minField and maxField are different ids from minValueView and maxValueView. Each field maps
     * to its own resource entry, so swapping them binds the wrong view.
     */
    public static final int maxField = com.velnerix.bbm.R.id.maxField;
    public static final int maxValueView = com.velnerix.bbm.R.id.maxValueView;
    public static final int minField = com.velnerix.bbm.R.id.minField;
    public static final int minLabel = com.velnerix.bbm.R.id.minLabel;
    public static final int minValueView = com.velnerix.bbm.R.id.minValueView;
    public static final int priceView = com.velnerix.bbm.R.id.priceView;
    public static final int primaryButton = com.velnerix.bbm.R.id.primaryButton;
    public static final int productImage = com.velnerix.bbm.R.id.productImage;
    public static final int rangeSlider = com.velnerix.bbm.R.id.rangeSlider;
    public static final int ratingBar = com.velnerix.bbm.R.id.ratingBar;
    public static final int ratingContainer = com.velnerix.bbm.R.id.ratingContainer;
    public static final int recyclerView = com.velnerix.bbm.R.id.recyclerView;
    public static final int retryButton = com.velnerix.bbm.R.id.retryButton;
    /**
     * secondRatingBar is a separate id from ratingBar, so one layout can hold two rating bars,
     * each found by its own id.
     */
    public static final int secondRatingBar = com.velnerix.bbm.R.id.secondRatingBar;
    public static final int secondaryButton = com.velnerix.bbm.R.id.secondaryButton;
    public static final int subtitleText = com.velnerix.bbm.R.id.subtitleText;
    /**
     * subtitleText and subtitleView, like titleText and titleView, are distinct ids; a binding
     * must use the one its layout declares.
     */
    public static final int subtitleView = com.velnerix.bbm.R.id.subtitleView;
    public static final int titleText = com.velnerix.bbm.R.id.titleText;
    public static final int titleView = com.velnerix.bbm.R.id.titleView;

    private ViewIds() {
    }
}
