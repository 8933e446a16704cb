/*
 * Static helpers that return true for a null or empty map or collection; the private constructor
 * keeps the class from being instantiated.
 */
package com.torreria.internal;

import java.util.Collection;
import java.util.Map;

/**
 * Null-or-empty checks of request parameters.
 * @hide
 */
public final class ParameterCheck {

    private ParameterCheck() {
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
