/*
 * Drives the upload runners from one single-thread executor tied to the app's activity lifecycle.
 * Construction configures the executor, adds both runners, runs cleanup and the onAppStart hooks,
 * starts a one-minute fixed-rate schedule and registers for activity callbacks. It counts started
 * against stopped activities. When the first activity starts it notifies the runners and restarts
 * the schedule with an immediate tick; when the last one stops it cancels the schedule and
 * notifies them. Each tick calls onRun on every runner in turn.
 */
package com.brabelia.mobilesdk.core.scheduler

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brabelia.mobilesdk.core.managers.cleanupDeletedSurveysAndJourneys
import com.brabelia.mobilesdk.utils.reportError
import com.brabelia.mobilesdk.utils.reportInfo
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class TaskScheduler(application: Application) : Application.ActivityLifecycleCallbacks, Runnable {

    companion object {
        var instance: TaskScheduler? = null
    }

    val runners: ArrayList<TaskRunner> = ArrayList()
    /**
     * A single thread means ticks never overlap, and runners run one after another in the order
     * they were added.
     */
    val executor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
    var scheduledTask: ScheduledFuture<*>? = null
    /**
     * Started minus stopped activities, where 0 means the app is in the background; it changes
     * only in lifecycle callbacks, which Android delivers on the main thread.
     */
    var foregroundCount = 0

    init {
        // Cancelled futures leave the queue at once, and after shutdown no delayed or periodic
        // task keeps running.
        executor.removeOnCancelPolicy = true
        executor.executeExistingDelayedTasksAfterShutdownPolicy = false
        executor.continueExistingPeriodicTasksAfterShutdownPolicy = false
        runners.add(RespondentUploadTask())
        runners.add(JourneyUploadTask())
        // The start hooks finish before the first tick is scheduled, so cleanup precedes any
        // upload launched from this constructor.
        notifyAppStart()
        schedulePeriodicRun()
        // Registering last means the first onActivityStarted, seen with the count at 0, cancels
        // the schedule just created and starts a fresh one.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun notifyAppStart() {
        reportInfo("onAppStart started")
        try {
            // A cleanup failure is logged and does not stop the runners' onAppStart hooks.
            cleanupDeletedSurveysAndJourneys()
        } catch (err: Exception) {
            reportError("Cleanup onAppStart failed", err)
        }
        for (runner in runners) {
            try {
                runner.onAppStart()
            } catch (err: Exception) {
                reportError("Task[" + runner.javaClass.name + "] onAppStart failed", err)
            }
        }
    }

    fun schedulePeriodicRun() {
        synchronized(this) {
            if (null != scheduledTask) {
                // cancel(false) lets a tick that is already running finish, and only later runs
                // are dropped.
                scheduledTask?.cancel(false)
                scheduledTask = null
            }
            // An initial delay of 0 makes the new schedule tick at once and then every minute.
            scheduledTask = executor.scheduleAtFixedRate(
                this,
                0,
                1,
                TimeUnit.MINUTES
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the move from 0 to 1 counts as coming to the foreground; switching between
        // activities starts the new one before the old one stops, so the count goes 1, 2, 1 and no
        // hook fires.
        if (0 == foregroundCount) {
            reportInfo("onForeground started")
            for (runner in runners) {
                try {
                    runner.onAppMoveForeground()
                } catch (err: Exception) {
                    reportError("Task[" + runner.javaClass.name + "] onForeground failed", err)
                }
            }
            schedulePeriodicRun()
        }
        foregroundCount++
    }


    override fun onActivityStopped(activity: Activity) {
        // At 0 no started activity remains, and the schedule is cancelled under the same lock as
        // schedulePeriodicRun before the runners hear onAppMoveBackground.
        foregroundCount--
        if (0 == foregroundCount) {
            reportInfo("onBackground started")
            synchronized(this) {
                if (null != scheduledTask) {
                    scheduledTask?.cancel(false)
                    scheduledTask = null
                }
            }
            for (runner in runners) {
                try {
                    runner.onAppMoveBackground()
                } catch (err: Exception) {
                    reportError("Task[" + runner.javaClass.name + "] onBackground failed", err)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    /**
     * Runs on the executor thread, and exceptions are caught per runner because an exception
     * escaping a scheduleAtFixedRate task suppresses every later run.
     */
    override fun run() {
        reportInfo("run started")
        for (runner in runners) {
            try {
                runner.onRun()
            } catch (err: Exception) {
                reportError("Task[" + runner.javaClass.name + "] onRun failed", err)
            }
        }
    }
}
