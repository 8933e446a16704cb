package com.brabelia.mobilesdk.utils;

/**
 * Immutable holder keeping one int exactly as given at construction.
 */
public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
