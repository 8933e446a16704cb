package com.brabelia.mobilesdk.utils;

/**
 * Immutable value object keeping the int passed to its constructor.
 */
public final class IntValue {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
