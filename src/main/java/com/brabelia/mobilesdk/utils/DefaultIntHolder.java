package com.brabelia.mobilesdk.utils;

/**
 * Immutable int holder whose value is always 1, set by its only constructor.
 */
public final class DefaultIntHolder {
    public final int value;

    public DefaultIntHolder() {
        this.value = 1;
    }
}
