/*
 * Hooks the error analysis into SDK start-up. A one-off background thread sends or discards crash
 * reports left from earlier runs. A crash handler is then chained in front of the current default
 * uncaught-exception handler. On a crash it builds a report of every live thread, saves it when
 * reporting is on, and then passes the crash to the handler it replaced, if there was one.
 */
package com.solraren.android

import android.app.Application
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.error.analysis.ErrorAnalysis
import com.solraren.android.error.analysis.internal.crash.AndroidThreadReport
import com.solraren.android.error.analysis.internal.crash.ErrorStackTrace
import com.solraren.android.error.analysis.internal.crash.ThreadData
import com.solraren.android.sdk.ModuleRegistry
import java.util.concurrent.Executors

/**
 * The error analysis as an SDK module (ModuleRegistry2 names it): when the SDK starts it sends the
 * crash reports saved before (or deletes them when crash reporting is off) and installs the crash
 * handler, which saves a crash while crash reporting is on and then hands it to the handler that
 * was there before.
 */
class ErrorAnalysisModule : ModuleRegistry.Module {

    override fun start(application: Application) {
        val errorAnalysis = ErrorAnalysis.instance
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // A null answer counts as off, so pending reports are deleted.
            if (errorAnalysis.isCrashReportingEnabled() == true) {
                errorAnalysis.sendPendingCrashEvents()
            } else {
                errorAnalysis.deletePendingCrashEvents()
            }
        }
        // shutdown lets the queued task finish and then frees the thread; start does not wait for
        // the task.
        executor.shutdown()
        // The existing handler is read before being replaced, so the chain to it is kept.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(application, errorAnalysis, previous))
    }

    internal class CrashHandler(
        private val application: Application,
        private val errorAnalysis: ErrorAnalysis,
        private val previous: Thread.UncaughtExceptionHandler?,
    ) : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try {
                if (errorAnalysis.isCrashReportingEnabled() == true) {
                    errorAnalysis.saveCrashEvent(report(thread, throwable))
                }
            } catch (t: Throwable) {
                logger.e(t, "The crash could not be saved")
            } finally {
                // In finally so the previous handler still runs when building or saving the report
                // throws.
                previous?.uncaughtException(thread, throwable)
            }
        }

        private fun report(crashed: Thread, throwable: Throwable): AndroidThreadReport {
            // The crashed thread takes the throwable's frames, which show where the failure
            // happened. If that thread is absent from the map, it is appended, so the report
            // always marks a crashed thread.
            val threads = Thread.getAllStackTraces().map { (thread, frames) ->
                ThreadData(thread.name, thread === crashed, if (thread === crashed) throwable.stackTrace.toList() else frames.toList())
            }.let { all -> if (all.any { it.crashed }) all else all + ThreadData(crashed.name, true, throwable.stackTrace.toList()) }
            // getPackageInfo may throw NameNotFoundException; that lands in the catch above and no
            // report is saved.
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            return AndroidThreadReport(
                packageName = application.packageName,
                applicationVersion = packageInfo.versionName ?: "",
                errorStackTrace = ErrorStackTrace(
                    errorClass = throwable.javaClass.name,
                    errorMessage = throwable.message ?: "",
                    frames = throwable.stackTrace.toList(),
                ),
                threads = threads,
                mappingVersion = "",
            )
        }
    }

    companion object {
        private val logger = Logger("ErrorAnalysisModule")
    }
}
