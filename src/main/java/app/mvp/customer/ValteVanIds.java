/*
 * Gives the layout's view ids short names. Each constant copies the matching id from the app's
 * generated R.id class, and the private constructor keeps the class from being instantiated.
 */
package app.mvp.customer;

/**
 * The views app.valtevan.binding.ValteVanLayoutBinding looks up (plain names).
 */
public final class ValteVanIds {
    public static final int actionButton = com.velnerix.bbm.R.id.actionButton;
    public static final int incentivesView = com.velnerix.bbm.R.id.incentivesView;
    public static final int headerText = com.velnerix.bbm.R.id.headerText;
    public static final int secondaryButton = com.velnerix.bbm.R.id.secondaryButton;
    public static final int contentFrame = com.velnerix.bbm.R.id.contentFrame;
    public static final int viewSwitcher = com.velnerix.bbm.R.id.viewSwitcher;
    public static final int footerText = com.velnerix.bbm.R.id.footerText;

    private ValteVanIds() {
    }
}
