package com.torreria.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date formats of the REST service and toString helpers. */
public final class StringUtils {
    /** ISO 8601 in UTC, the date format of the REST service. */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private StringUtils() {
    }

    public static String getDatetimeInString(long time) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    /** Appends ", key=value" (or "key=value" first) to the builder when value is not null. */
    public static void appendIfNotNull(StringBuilder builder, String key, Object value) {
        if (value == null) {
            return;
        }
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '{') {
            builder.append(", ");
        }
        builder.append(key).append('=').append(value);
    }
}
