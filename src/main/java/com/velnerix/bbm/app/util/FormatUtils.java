package com.velnerix.bbm.app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.apache.commons.lang3.StringUtils;

public class FormatUtils {
    /**
     * "0.0#" keeps one or two decimals, so 5 gives "5.0" and 1.234 gives "1.23".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.0#");

    public static String formatInteger(int value) {
        return NumberFormat.getInstance().format(value);
    }

    /**
     * Input is in kilometres; 0.621 converts it to miles, so 10 km gives "6.21".
     */
    public static String formatDistance(double distance, DistanceUnit units) {
        if (units == DistanceUnit.Miles) {
            distance *= 0.621;
        }
        return decimalFormat.format(distance);
    }

    public static String joinWithComma(Iterable<String> iterable) {
        // Items are joined without spaces; a null iterable gives null.
        return StringUtils.join(iterable, ",");
    }

    public static Spanned toSpanned(String content) {
        // FROM_HTML_MODE_LEGACY keeps the result of the one-argument call used before API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(content);
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Helper method which can be used to select an integer value
     * depending on whether a value is exactly one, or any other number.
     *
     * @param value number to select against.
     * @param ifOne return value when value is exactly one
     * @param otherwise return value when value is not exactly one
     * @return selected value
     */
    public static int selectIfNotOne(int value, int ifOne, int otherwise) {
        return (value == 1 ? ifOne : otherwise);
    }
}
