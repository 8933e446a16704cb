/*
 * Tracks the activity currently resumed in the application, holding it weakly so the activity can
 * still be collected. It listens to the activity lifecycle from construction on, and the activity
 * property returns the held activity or null.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps (weakly) the activity currently resumed in the application.
 */
class LiveActivityProvider(val application: Application) : Application.ActivityLifecycleCallbacks {

    private var current = WeakReference<Activity>(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The resumed activity, or null when none is. */
    val activity: Activity?
        get() = current.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears the reference only when the paused activity is the one held, so a pause that
        // arrives after another activity resumed does not erase the newer one.
        if (current.get() === activity) current = WeakReference(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
