package com.torreria.internal.data;

import com.torreria.feeds.VenueEntity.VenueType;

/** Room type converter: VenueType stored as its ordinal, -1 for null. */
public class VenueTypeConverter {
    public static int toOrdinal(VenueType value) {
        return value == null ? -1 : value.ordinal();
    }

    public static VenueType fromOrdinal(int ordinal) {
        VenueType[] values = VenueType.values();
        return ordinal < 0 || ordinal >= values.length ? null : values[ordinal];
    }
}
