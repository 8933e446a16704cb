package com.torreria.internal.data;

import com.torreria.feeds.PlaceEntity.PlaceType;

/** Room type converter: PlaceType stored as its ordinal, -1 for null. */
public class PlaceTypeConverter {
    public static int toOrdinal(PlaceType value) {
        return value == null ? -1 : value.ordinal();
    }

    public static PlaceType fromOrdinal(int ordinal) {
        PlaceType[] values = PlaceType.values();
        return ordinal < 0 || ordinal >= values.length ? null : values[ordinal];
    }
}
