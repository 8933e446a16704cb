/*
 * Wraps Logcat under the MobileSDK tag, each call gated by its own Flags switch and prefixed with
 * a fixed marker string. reportError and reportInfo also forward to the bridge, which is read and
 * written through LoggerHolder.defaults, whenever it is non-null, whatever the flags.
 */
package com.brabelia.mobilesdk.utils

import android.util.Log
import com.brabelia.mobilesdk.SDKLogBridge

internal class SdkLogger {

    var bridge: SDKLogBridge? by LoggerHolder.defaults

    fun logIndented(message: String, indent: Int) {
        if (Flags.verbose) {
            // Indent 2 gives eight spaces plus one before the message.
            Log.d("MobileSDK", "\uD83D\uDD36".spaceSeparated(" ".repeat(indent * 4) + " " + message))
        }
    }

    fun joinWithSpace(first: String, second: String): String = "$first $second"

    fun logDebug(message: String) {
        if (Flags.verbose) {
            Log.d("MobileSDK", "\uD83D\uDD36".spaceSeparated(message))
        }
    }

    /**
     * Logs the exception to Logcat when [Flags.strict] is set.
     */
    fun logException(e: Exception) {
        if (Flags.strict) {
            Log.e("MobileSDK", "\u26A1\uFE0F\u203C\uFE0F", e)
        }
    }

    fun reportError(message: String, e: Exception?) {
        if (Flags.offlineMode) {
            Log.e("MobileSDK", "\u203C\uFE0F".spaceSeparated(message), e)
        }
        bridge?.onSDKErrorLogPrinted("$message: $e")
    }

    fun reportInfo(message: String) {
        if (Flags.debugEnabled) {
            Log.d("MobileSDK", "\uD83D\uDD37\uFE0F".spaceSeparated(message))
        }
        bridge?.onSDKInfoLogPrinted(message)
    }

    fun logSilently(@Suppress("UNUSED_PARAMETER") message: String) {

    }

    /**
     * Always throws; the Nothing return type lets callers use it after ?:, as ServiceLocator.get
     * does.
     */
    fun fail(message: String): Nothing {
        throw Exception("\u2620\uFE0F".spaceSeparated(message))
    }

    private fun String.spaceSeparated(another: String): String {
        return "$this $another"
    }
}
