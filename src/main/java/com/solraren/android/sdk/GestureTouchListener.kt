package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * Feeds the gesture detector from the touches of the resumed activity. On resume the activity's
 * window is handed to the registry's window-callback installer (which wraps the window's callback
 * at the next layout, so touches reach the registry's listeners, this one among them). A touch
 * down records where and when the gesture starts and the views under the finger (root first,
 * deepest last); moves feed the velocity tracker; the touch up has the detector classify the
 * gesture. Activities and views the ignore filters name are left out.
 */
internal class GestureTouchListener(
    application: Application,
    private val registry: TouchListenerRegistry,
    val detector: TouchGestureDetector,
) : TouchEventListener, Application.ActivityLifecycleCallbacks {

    private var decorView = WeakReference<View>(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
        registry.addListener(this)
    }

    override fun onActivityResumed(activity: Activity) {
        if (IgnoredViewFilters.getActivityFilter().test(activity)) return
        val window = activity.window ?: return
        registry.dispatcher.window = WeakReference(window)
        decorView = WeakReference(window.decorView)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(registry.dispatcher)
    }

    override fun onActivityPaused(activity: Activity) {
        activity.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(registry.dispatcher)
    }

    override fun dispatchTouchEvent(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                detector.velocityTracker?.recycle()
                detector.velocityTracker = VelocityTracker.obtain().apply { addMovement(e) }
                detector.downTime = System.currentTimeMillis()
                detector.downX = DisplayUtils.toDp(e.rawX.toInt(), detector.application)
                detector.downY = DisplayUtils.toDp(e.rawY.toInt(), detector.application)
                detector.views = viewsUnder(e.rawX.toInt(), e.rawY.toInt())
            }
            MotionEvent.ACTION_MOVE -> detector.velocityTracker?.addMovement(e)
            MotionEvent.ACTION_UP -> {
                if (detector.downTime != Long.MIN_VALUE) {
                    detector.velocityTracker?.addMovement(e)
                    detector.handleMotionEvent(e)
                }
                reset()
            }
            MotionEvent.ACTION_CANCEL -> reset()
        }
    }

    private fun reset() {
        detector.velocityTracker?.recycle()
        detector.velocityTracker = null
        detector.downTime = Long.MIN_VALUE
    }

    private fun viewsUnder(x: Int, y: Int): WeakViewList<View> {
        val views = WeakViewList<View>(Functions.ViewFilter { !IgnoredViewFilters.getViewFilter().test(it as View) })
        val root = decorView.get() ?: return views
        val rect = Rect()
        val location = IntArray(2)
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            view.getLocationOnScreen(location)
            rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
            if (!rect.contains(x, y)) return
            views.add(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) visit(view.getChildAt(i))
            }
        }
        visit(root)
        return views
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
