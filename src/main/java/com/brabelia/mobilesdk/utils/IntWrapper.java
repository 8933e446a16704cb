package com.brabelia.mobilesdk.utils;

/**
 * Immutable wrapper whose single int is fixed when it is constructed.
 */
public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
