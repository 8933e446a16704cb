package com.brabelia.mobilesdk.utils;

/**
 * Immutable box storing one int exactly as passed to its constructor.
 */
public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
