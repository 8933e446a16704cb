package com.torreria.internal.data;

import com.torreria.feeds.BaseEntity.ServerAction;

/** Room type converter: ServerAction stored as its ordinal, -1 for null. */
public class ServerActionConverter {
    public static int toOrdinal(ServerAction value) {
        return value == null ? -1 : value.ordinal();
    }

    public static ServerAction fromOrdinal(int ordinal) {
        ServerAction[] values = ServerAction.values();
        return ordinal < 0 || ordinal >= values.length ? null : values[ordinal];
    }
}
