/*
 * Wraps a single shared printer behind per-tag Logger instances. Each call formats its message and
 * hands it, with the full tag, to whichever printer setLogType installed last. Because the printer
 * is static, changing the log type affects every Logger, including ones created earlier.
 */
package com.solraren.android.common.features.logging

/**
 * The SDK's logger. Messages may hold String.format arguments; they are printed under
 * "CSLIB|<tag>" by the printer of the current log type (see LoggerLevelChooser).
 */
class Logger @JvmOverloads constructor(tag: String = "") {

    /**
     * An empty tag gives plain "CSLIB"; tag "Net" gives "CSLIB|Net".
     */
    private val fullTag: String = if (tag.isEmpty()) BASE_TAG else "$BASE_TAG|$tag"

    fun d(message: String, vararg args: Any?) {
        printer.d(fullTag, format(message, args))
    }

    fun d(throwable: Throwable, message: String, vararg args: Any?) {
        printer.d(fullTag, format(message, args), throwable)
    }

    fun i(message: String, vararg args: Any?) {
        printer.i(fullTag, format(message, args))
    }

    fun w(message: String, vararg args: Any?) {
        printer.w(fullTag, format(message, args))
    }

    fun w(throwable: Throwable, message: String, vararg args: Any?) {
        printer.w(fullTag, format(message, args), throwable)
    }

    fun e(message: String, vararg args: Any?) {
        printer.e(fullTag, format(message, args))
    }

    fun e(throwable: Throwable, message: String, vararg args: Any?) {
        printer.e(fullTag, format(message, args), throwable)
    }

    /** Always printed, whatever the log type. */
    fun p(message: String, vararg args: Any?) {
        printer.p(fullTag, format(message, args))
    }

    companion object {
        const val BASE_TAG = "CSLIB"

        /**
         * Volatile so a printer swapped on one thread is seen by loggers on other threads.
         */
        @Volatile
        private var printer: CsLogPrinter.Printer = CsLogPrinter().createPrinter(CsLogPrinter.LogType.PUBLIC)

        @JvmStatic
        fun setLogType(logType: CsLogPrinter.LogType) {
            printer = CsLogPrinter().createPrinter(logType)
        }

        /**
         * With no arguments the message is printed as is, so a literal % cannot break it. When
         * placeholders and arguments don't match, the unformatted message is printed instead of
         * throwing.
         */
        private fun format(message: String, args: Array<out Any?>): String =
            if (args.isEmpty()) message else try {
                String.format(message, *args)
            } catch (e: java.util.IllegalFormatException) {
                message
            }
    }
}
