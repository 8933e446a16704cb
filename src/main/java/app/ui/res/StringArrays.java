package app.ui.res;

/**
 * The personal details form's string arrays: the countries whose addresses take no postcode
 * (error_messages), the country codes, the mobile dialling codes and the titles (its first entry
 * the hint).
 */
public final class StringArrays {
    public static final int error_messages = com.velnerix.bbm.R.array.error_messages;
    public static final int country_codes = com.velnerix.bbm.R.array.country_codes;
    public static final int mobile_codes = com.velnerix.bbm.R.array.mobile_codes;
    public static final int honorifics = com.velnerix.bbm.R.array.honorifics;

    private StringArrays() {
    }
}
