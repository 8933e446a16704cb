/*
 * Static logging helpers that prefix each tag with TRuntime., check Log.isLoggable for the
 * matching level, and only then format and write the message. Because formatting comes after the
 * level check, a disabled tag never pays for String.format.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class AppLog {
    public static void logDebug(String tag, String format, Object arg) {
        String tag2 = buildTag(tag);
        // 3 is the value of Log.DEBUG. The other helpers use 6, 4 and 5 for ERROR, INFO and WARN.
        if (Log.isLoggable(tag2, 3)) {
            Log.d(tag2, String.format(format, arg));
        }
    }

    public static void logDebugArgs(String tag, String format, Object... args) {
        String tag2 = buildTag(tag);
        if (Log.isLoggable(tag2, 3)) {
            Log.d(tag2, String.format(format, args));
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        String tag2 = buildTag(tag);
        if (Log.isLoggable(tag2, 6)) {
            Log.e(tag2, message, throwable);
        }
    }

    public static void logInfo(String tag, String format, Object arg) {
        String tag2 = buildTag(tag);
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format(format, arg));
        }
    }

    public static void logWarning(String tag, String format, Object arg) {
        String tag2 = buildTag(tag);
        if (Log.isLoggable(tag2, 5)) {
            Log.w(tag2, String.format(format, arg));
        }
    }

    private AppLog() {
    }

    private static String buildTag(String tag) {
        // Below API 26, TRuntime. plus a 20-character tag gives 29 characters, which are cut to
        // the first 23.
        if (Build.VERSION.SDK_INT < 26) {
            return truncateTag("TRuntime.", tag);
        }
        return "TRuntime." + tag;
    }

    // Before API 26 the tag is cut to at most 23 characters.
    private static String truncateTag(String prefix, String tag) {
        String tag2 = prefix + tag;
        // A combined tag of exactly 23 characters is returned unchanged.
        return tag2.length() > 23 ? tag2.substring(0, 23) : tag2;
    }
}
