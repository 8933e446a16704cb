package app.bbm;

/**
 * Colour resource ids the app reads by name, pointing at the resources built from res/.
 */
public final class ColorRes {

    private ColorRes() {}

    /** Text drawn onto generated bitmaps (DisplayUtils). */
    public static final int bitmapText = com.velnerix.bbm.R.color.bitmap_text;

    /** MessageBoxView's default text colour. */
    public static final int defaultText = com.velnerix.bbm.R.color.bbm__primaryTextColor;

    /** MaterialEditText's hint colour and its error colour. */
    public static final int hint_default = com.velnerix.bbm.R.color.hint_default;
    public static final int error = com.velnerix.bbm.R.color.error;
    /** The quantity field's prefix/suffix text (ProductQuantityEditText). */
    public static final int accent = com.velnerix.bbm.R.color.quantity_field_accent;
    /** ErrorAlertView's link colour and its default background. */
    public static final int error_alert_link = com.velnerix.bbm.R.color.error_alert_link;
    public static final int error_alert_background = com.velnerix.bbm.R.color.error_alert_background;

    /** RatingsView's bar background when there is no rating. */
    public static final int ratingProgressBackground = com.velnerix.bbm.R.color.rating_progress_background;
    /** A disabled SimpleListItemView's background and title (applyDisabledStyle). */
    public static final int disabledBackground = com.velnerix.bbm.R.color.simple_list_item_disabled_background;
    public static final int disabledText = com.velnerix.bbm.R.color.simple_list_item_disabled_text;
}
