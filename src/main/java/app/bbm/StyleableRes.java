package app.bbm;

import com.velnerix.bbm.R;

/**
 * Styleables the code names through this holder: the loader's tint (LoaderImageView).
 */
public final class StyleableRes {

    private StyleableRes() {}

    public static final int[] LoaderImageView = R.styleable.LoaderImageView;
    public static final int LoaderImageView_tintColor = R.styleable.LoaderImageView_tintColor;

    /** MaterialEditText's attributes (hint, input type and IME options are the platform's). */
    public static final int[] MaterialEditText = R.styleable.MaterialEditText;
    public static final int MaterialEditText_hint = R.styleable.MaterialEditText_android_hint;
    public static final int MaterialEditText_inputType = R.styleable.MaterialEditText_android_inputType;
    public static final int MaterialEditText_imeOptions = R.styleable.MaterialEditText_android_imeOptions;
    public static final int MaterialEditText_passwordToggle = R.styleable.MaterialEditText_passwordToggle;

    /** MessageBoxView's message, icon, text size and colour, and padding. */
    public static final int[] messageBoxStyleable = R.styleable.MessageBoxView;
    public static final int messageText = R.styleable.MessageBoxView_messageText;
    public static final int showIcon = R.styleable.MessageBoxView_showIcon;
    public static final int textSize = R.styleable.MessageBoxView_textSize;
    public static final int textColor = R.styleable.MessageBoxView_textColor;
    public static final int boxPadding = R.styleable.MessageBoxView_boxPadding;

    /** BasketProductView's layout choice. */
    public static final int[] basketProductView = R.styleable.BasketProductView;
    public static final int basketProductViewLayout = R.styleable.BasketProductView_basketProductViewLayout;

    /** ErrorAlertView's background colour and icon. */
    public static final int[] ErrorAlertView = R.styleable.ErrorAlertView;
    public static final int ErrorAlertView_alertBackgroundColor = R.styleable.ErrorAlertView_alertBackgroundColor;
    public static final int ErrorAlertView_alertIcon = R.styleable.ErrorAlertView_alertIcon;

    /** ProportionalHeightCardView's height as a ratio of its width. */
    public static final int[] ProportionalHeightCardView = R.styleable.ProportionalHeightCardView;
    public static final int ProportionalHeightCardView_heightRatio = R.styleable.ProportionalHeightCardView_heightRatio;

    /** RoundelView's text size. */
    public static final int[] roundelView = R.styleable.RoundelView;
    public static final int roundelTextSize = R.styleable.RoundelView_roundelTextSize;

    /** EcoTaxesView's alignment of the tax rows (start 1, end 2). */
    public static final int[] EcoTaxesView = R.styleable.EcoTaxesView;
    public static final int EcoTaxesView_taxGravity = R.styleable.EcoTaxesView_taxGravity;

    /** SimpleListItemView's attributes: title, trailing icon and the platform's enabled. */
    public static final int[] simpleListItemView = R.styleable.SimpleListItemView;
    public static final int title = R.styleable.SimpleListItemView_title;
    public static final int icon = R.styleable.SimpleListItemView_icon;
    public static final int enabled = R.styleable.SimpleListItemView_android_enabled;
}
