// Stand-in for the com.mindera.lodge logging library (not served by Maven Central): each level
// takes a tag and a message, optionally with an error (a Throwable or any value describing the
// failure), and writes them to android.util.Log.
package com.mindera.lodge

import android.util.Log

object Logger {

    @JvmStatic fun verbose(tag: String, message: String) = write(Log.VERBOSE, tag, null, message)
    @JvmStatic fun verbose(tag: String, error: Any?, message: String) = write(Log.VERBOSE, tag, error, message)
    @JvmStatic fun debug(tag: String, message: String) = write(Log.DEBUG, tag, null, message)
    @JvmStatic fun debug(tag: String, error: Any?, message: String) = write(Log.DEBUG, tag, error, message)
    @JvmStatic fun info(tag: String, message: String) = write(Log.INFO, tag, null, message)
    @JvmStatic fun info(tag: String, error: Any?, message: String) = write(Log.INFO, tag, error, message)
    @JvmStatic fun warn(tag: String, message: String) = write(Log.WARN, tag, null, message)
    @JvmStatic fun warn(tag: String, error: Any?, message: String) = write(Log.WARN, tag, error, message)
    @JvmStatic fun warning(tag: String, message: String) = warn(tag, message)
    @JvmStatic fun warning(tag: String, error: Any?, message: String) = warn(tag, error, message)
    @JvmStatic fun error(tag: String, message: String) = write(Log.ERROR, tag, null, message)
    @JvmStatic fun error(tag: String, error: Any?, message: String) = write(Log.ERROR, tag, error, message)
    @JvmStatic fun exception(tag: String, error: Any?, message: String) = error(tag, error, message)
    @JvmStatic fun logError(tag: String, error: Any?, message: String) = error(tag, error, message)
    @JvmStatic fun log(tag: String, message: String) = debug(tag, message)
    @JvmStatic fun log(tag: String, error: Any?, message: String) = debug(tag, error, message)

    // Short names of the same levels, as the minified library exposes them.
    @JvmStatic fun c(tag: String, message: String) = verbose(tag, message)
    @JvmStatic fun d(tag: String, message: String) = debug(tag, message)
    @JvmStatic fun d(tag: String, error: Any?, message: String) = debug(tag, error, message)
    @JvmStatic fun i(tag: String, message: String) = info(tag, message)
    @JvmStatic fun h(tag: String, message: String) = info(tag, message)
    @JvmStatic fun e(tag: String, message: String) = error(tag, message)
    @JvmStatic fun e(tag: String, error: Any?, message: String) = error(tag, error, message)

    private fun write(priority: Int, tag: String, error: Any?, message: String) {
        val text = when (error) {
            null -> message
            is Throwable -> message + "\n" + Log.getStackTraceString(error)
            else -> "$message: $error"
        }
        Log.println(priority, tag, text)
    }
}
