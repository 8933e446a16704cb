package com.torreria.internal.data;

import com.torreria.feeds.ZoneImageEntity.ImageType;

/** Room type converter: ImageType stored as its ordinal, -1 for null. */
public class ImageTypeConverter {
    public static int toOrdinal(ImageType value) {
        return value == null ? -1 : value.ordinal();
    }

    public static ImageType fromOrdinal(int ordinal) {
        ImageType[] values = ImageType.values();
        return ordinal < 0 || ordinal >= values.length ? null : values[ordinal];
    }
}
