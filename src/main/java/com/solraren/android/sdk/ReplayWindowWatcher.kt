/*
 * Ties the draw listener to activity callbacks: startWatching registers them and attaches at once
 * to the given activity, whose resume may already be past; each resume then points the listener's
 * weak window reference at that window and adds it as a pre-draw listener, and each pause removes
 * it.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the draw listener on the resumed activity's window: it follows each resumed activity, and
 * leaves the window of one that is paused.
 */
internal class ReplayWindowWatcher(
    private val application: Application,
    private val drawListener: DecorViewDrawListener,
) : Application.ActivityLifecycleCallbacks {

    fun startWatching(current: Activity?) {
        application.registerActivityLifecycleCallbacks(this)
        current?.let { attach(it) }
    }

    fun stopWatching() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    private fun attach(activity: Activity) {
        val window = activity.window ?: return
        // Set before the listener is added so its first pre-draw sees this window; being weak, the
        // reference does not keep a finished activity's window alive.
        drawListener.windowReference = java.lang.ref.WeakReference(window)
        window.decorView.viewTreeObserver.addOnPreDrawListener(drawListener)
        drawListener.logger.d("Listener to onDraw added.")
    }

    override fun onActivityResumed(activity: Activity) = attach(activity)

    override fun onActivityPaused(activity: Activity) {
        val observer = activity.window?.decorView?.viewTreeObserver ?: return
        // Removing from an observer that is no longer alive throws IllegalStateException, so a
        // dead observer is skipped.
        if (observer.isAlive) observer.removeOnPreDrawListener(drawListener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
