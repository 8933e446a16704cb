/*
 * Gives null-tolerant equality and varargs hashing, built on Arrays, for code that cannot use
 * java.util.Objects.
 */
package com.torreria.internal.utils;

import java.util.Arrays;

/** java.util.Objects helpers for API levels without it. */
public final class Objects {
    private Objects() {
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static boolean equals(Object a, Object b) {
        // Two nulls are equal, and a null never equals a non-null.
        return a == b || (a != null && a.equals(b));
    }
}
