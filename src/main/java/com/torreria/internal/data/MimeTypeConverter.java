package com.torreria.internal.data;

import com.torreria.feeds.ZoneImageEntity.MimeType;

/** Room type converter: MimeType stored as its ordinal, -1 for null. */
public class MimeTypeConverter {
    public static int toOrdinal(MimeType value) {
        return value == null ? -1 : value.ordinal();
    }

    public static MimeType fromOrdinal(int ordinal) {
        MimeType[] values = MimeType.values();
        return ordinal < 0 || ordinal >= values.length ? null : values[ordinal];
    }
}
