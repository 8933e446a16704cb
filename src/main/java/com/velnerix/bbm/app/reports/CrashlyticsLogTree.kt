/*
 * Sends Timber logs of INFO priority and above to a CrashReporter, and reports attached throwables
 * only at ERROR or higher.
 */
package com.velnerix.bbm.app.reports

import android.util.Log
import timber.log.Timber

class CrashlyticsLogTree(private val crashlytics: CrashReporter) : Timber.Tree() {

    override fun log(level: Int, tag: String?, message: String, throwable: Throwable?) {

        if (level == Log.VERBOSE || level == Log.DEBUG) return

        // The priority prints as its Log constant number, for example "5" for WARN, and a null tag
        // prints as "null".
        crashlytics.log("$level $tag $message\n")
        if (level >= Log.ERROR && throwable != null) {
            crashlytics.reportException(throwable)
        }
    }

}
