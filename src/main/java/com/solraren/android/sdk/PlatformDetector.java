/*
 * Probes the classpath once, when the class loads, for two optional classes. It exposes the loaded
 * Memory class, or null, and whether Robolectric is present.
 */
package com.solraren.android.sdk;

public final class PlatformDetector {

    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    static {
        Class<?> memory;
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable ignore) {
            memory = null;
        }
        memoryClass = memory;

        Class<?> robolectric;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignore) {
            robolectric = null;
        }
        isRobolectric = robolectric != null;
    }
}
