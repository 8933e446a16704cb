package com.torreria.internal.data;

import java.util.Date;

/** Room type converter: Date as epoch milliseconds. */
public class DateConverter {
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
