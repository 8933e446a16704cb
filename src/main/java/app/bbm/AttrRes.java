package app.bbm;

import com.velnerix.bbm.R;

/**
 * Theme attributes the code names through this holder: the push notifications' large icon and
 * accent colour (UrbanAirshipAutopilot).
 */
public final class AttrRes {

    private AttrRes() {}

    public static final int themeResourceAttr = R.attr.notificationLargeIcon;
    public static final int themeDataAttr = R.attr.notificationAccentColor;
    /** The loader's tint (LoaderImageView). */
    public static final int tintColor = R.attr.tintColor;
    /** The quantity field's error drawable state (ProductQuantityEditText). */
    public static final int stateError = R.attr.state_error;
}
