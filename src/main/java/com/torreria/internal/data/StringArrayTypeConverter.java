package com.torreria.internal.data;

import android.text.TextUtils;

/** Room type converter: a String[] stored as its items joined by commas. */
public class StringArrayTypeConverter {
    private static final String SEPARATOR = ",";

    public static String[] fromStringJoin(String value) {
        if (value == null) {
            return null;
        }
        if (value.isEmpty()) {
            return new String[0];
        }
        return value.split(SEPARATOR);
    }

    public static String toStringJoin(String[] values) {
        return values == null ? null : TextUtils.join(SEPARATOR, values);
    }
}
