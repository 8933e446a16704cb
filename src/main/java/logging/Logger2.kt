package logging

import timber.log.Timber

/**
 * The app's log facade. Every call is handed on to Timber, so output goes to whichever trees are
 * planted (none in a release build unless one is planted there). Messages with arguments are
 * formatted by Timber with String.format.
 *
 * [instance], [logTree] and [logger] are the same facade, for callers that hold it as a value.
 */
class Logger2 private constructor() {

    companion object {
        @JvmStatic
        val instance: Companion
            get() = this

        @JvmStatic
        val logTree: Companion
            get() = this

        @JvmStatic
        val logger: Companion
            get() = this

        // Debug

        @JvmStatic
        fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

        @JvmStatic
        fun d(throwable: Throwable?) = Timber.d(throwable)

        @JvmStatic
        fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

        @JvmStatic
        fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

        @JvmStatic
        fun log(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.d(throwable, message, *args)

        // Info

        @JvmStatic
        fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

        @JvmStatic
        fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

        // Warning

        @JvmStatic
        fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

        @JvmStatic
        fun logWarning(message: String?, vararg args: Any?) = Timber.w(message, *args)

        // Error

        @JvmStatic
        fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

        @JvmStatic
        fun e(message: String?, exception: Throwable?) = Timber.e(exception, message)

        @JvmStatic
        fun e(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.e(throwable, message, *args)

        @JvmStatic
        fun eFormat(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.e(throwable, message, *args)

        @JvmStatic
        fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

        @JvmStatic
        fun error(throwable: Throwable?) = Timber.e(throwable)

        @JvmStatic
        fun error(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.e(throwable, message, *args)

        @JvmStatic
        fun errorWithCause(throwable: Throwable?, message: String?, vararg args: Any?) =
            Timber.e(throwable, message, *args)

        @JvmStatic
        fun logError(throwable: Throwable?) = Timber.e(throwable)

        @JvmStatic
        fun logError(throwable: Throwable?, message: String?) = Timber.e(throwable, message)

        @JvmStatic
        fun logError(message: String?, throwable: Throwable?) = Timber.e(throwable, message)

        @JvmStatic
        fun logException(throwable: Throwable?, message: String?) = Timber.e(throwable, message)

        @JvmStatic
        fun logFailure(throwable: Throwable?, message: String?) = Timber.e(throwable, message)
    }
}
