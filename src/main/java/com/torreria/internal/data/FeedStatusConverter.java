package com.torreria.internal.data;

import com.torreria.internal.data.FeedRequestEntity.Status;

/** Room type converter: Status stored as its ordinal, -1 for null. */
public class FeedStatusConverter {
    public static int toOrdinal(Status value) {
        return value == null ? -1 : value.ordinal();
    }

    public static Status fromOrdinal(int ordinal) {
        Status[] values = Status.values();
        return ordinal < 0 || ordinal >= values.length ? null : values[ordinal];
    }
}
