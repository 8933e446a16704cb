/*
 * Wraps android.util.Log. makeLogTag builds class tags under a common prefix. IO messages go under
 * one fixed tag, and their debug output appears only while that tag is loggable at DEBUG.
 */
package com.torreria.internal.utils;

import android.util.Log;

/** Logging of the SDK under one tag prefix; IO logging is on when the "PI_IO" tag is loggable. */
public final class LogUtils {
    private static final String PREFIX = "PI_";
    private static final String IO_TAG = "PI_IO";

    private LogUtils() {
    }

    public static String makeLogTag(Class<?> cls) {
        String name = PREFIX + cls.getSimpleName();
        // Cut to 23 characters, the tag length limit of older Android versions. A 30-character
        // class name keeps only its first 20 characters after the 3-character prefix.
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    public static boolean isIOLoggable(int level) {
        return Log.isLoggable(IO_TAG, level);
    }

    public static void logDebugIO(String message) {
        if (isIOLoggable(Log.DEBUG)) {
            Log.d(IO_TAG, message);
        }
    }

    /**
     * Unlike logDebugIO, errors are written whether or not the IO tag is loggable.
     */
    public static void logErrorIO(String message) {
        Log.e(IO_TAG, message);
    }

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logW(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }
}
