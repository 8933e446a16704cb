/*
 * Handles an activity resume for ScreenMonitoringService by clearing the stored hide-event keys,
 * cancelling any scheduled hide runnable (or calling resetHideEvent when none exists), and
 * recording the activity as current. For a non-null activity it then flushes queued events to the
 * tracker's current activity, notifies the activity listener and, when enabled in the project
 * configuration, starts screen-view tracking.
 */
package com.solraren.android.sdk

import android.app.Activity

class ActivityResumeConsumer(val service: ScreenMonitoringService) : ActivityCallbacks.ActivityConsumer {
    override fun accept(value: Any?) {
        val activity = value as Activity?
        service.components.preferencesStore.remove("is_hide_event_pending")
        service.components.preferencesStore.remove("scheduled_app_hide_event")

        // Removing scheduled event
        service.hideEventRunnable?.let {
            service.logger.d("canceling hide event event")
            service.handler.removeCallbacks(it)
        } ?: run {
            service.resetHideEvent()
        }
        service.currentActivity = activity
        if (activity != null) {
            val activityTracker = service.activityTracker
            val pendingQueue = service.pendingEvents.queue
            val trackedActivity = activityTracker.activityProvider.currentActivity()
            // Deliver the queued events once an activity is available
            if (trackedActivity != null) {
                // Drains the queue until poll returns null, sending each pair's parts with a fixed
                // 1L; if the tracker has no current activity, events stay queued.
                while (true) {
                    val event = pendingQueue.poll() ?: break
                    activityTracker.viewInfo.send(trackedActivity, event.first, event.second, 1L)
                }
            }

            service.activityListener.onResumed(activity)

            // A missing project configuration counts as auto-tracking disabled.
            val enableScreenAutoTracking =
                service.configuration.projectConfiguration?.enableScreenAutoTracking ?: false
            if (enableScreenAutoTracking) {
                val screenViewTracker = service.screenViewTracker
                // currentActivity was set to this non-null activity at the top of the method.
                val currentActivity = service.currentActivity!!
                val viewInfo = service.activityTracker.viewInfo
                screenViewTracker.trackers.forActivity(currentActivity).track(currentActivity, viewInfo)
            }
        } else {
            service.logger.d("[onActivityResumed]: the activity was null when trying to call #attachTo on ScreenMonitoringService")
        }
    }
}
