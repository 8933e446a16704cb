/*
 * Records touch gestures as per-pointer position histories and hands them out as replay events.
 * Each touch event from the listener registry adds timestamped x/y samples to the gesture
 * processor's SparseArray, keyed by pointer id. An up or cancel moves every history into
 * pendingEvents, and drainEvents returns and empties that queue. The tracker registers itself with
 * the registry when constructed, removes itself on pause or stop and adds itself back on resume.
 * Every method that touches the two queues is synchronized on the instance.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import android.view.MotionEvent
import com.solraren.android.common.sessionreplay.ViewLight

internal class TouchGestureTracker(
    private val application: Application,
    private val systemInstantiable: LifecycleContext,
    private val throttleDebounceOperator: MainThreadDelayer,
    private val captureTouchEvent: TouchListenerRegistry,
    private val gestureProcessor: GestureProcessor
) : TouchEventListener, Runnable, ReplayCollector, Application.ActivityLifecycleCallbacks {

    /**
     * Gestures ready to be drained; up or cancel and run add to this list, and only drainEvents
     * empties it.
     */
    private val pendingEvents = ArrayList<FlutterEvent>()
    /**
     * Batch stored by non-final touch events, which run later appends to pendingEvents; it stays
     * null until the first such event.
     */
    private var pendingGestures: ArrayList<PositionHistoryBuilder>? = null

    init {
        // Registering the callbacks lets onActivityPaused remove the touch listener and
        // onActivityResumed add it back.
        application.registerActivityLifecycleCallbacks(this)
        captureTouchEvent.addListener(this)
    }

    @Synchronized override fun dispatchTouchEvent(motionEvent: MotionEvent) {
        val nowMillis = System.currentTimeMillis()
        // With several pointers each one is read by index after the shift; with one pointer the
        // raw coordinates are read directly, so both paths store screen positions.
        if (motionEvent.pointerCount > 1) {
            // Shift the event to screen coordinates so every pointer is read in raw space
            motionEvent.offsetLocation(motionEvent.rawX - motionEvent.x, motionEvent.rawY - motionEvent.y)
            for (pointerIndex in 0 until motionEvent.pointerCount) {
                val pointerId = motionEvent.getPointerId(pointerIndex)
                val x = motionEvent.getX(pointerIndex).toInt()
                val y = motionEvent.getY(pointerIndex).toInt()
                // A pointer id seen for the first time gets a new history; for example, two
                // fingers down give two entries, and each event adds one time, x and y sample to
                // each.
                val history = gestureProcessor.positionHistories.get(pointerId) ?: PositionHistoryBuilder()
                history.unixTimestamps.add(nowMillis)
                history.xPositions.add(x)
                history.yPositions.add(y)
                gestureProcessor.positionHistories.put(pointerId, history)
            }
        } else {
            val pointerId = motionEvent.getPointerId(0)
            val x = motionEvent.rawX.toInt()
            val y = motionEvent.rawY.toInt()
            val history = gestureProcessor.positionHistories.get(pointerId) ?: PositionHistoryBuilder()
            history.unixTimestamps.add(nowMillis)
            history.xPositions.add(x)
            history.yPositions.add(y)
            gestureProcessor.positionHistories.put(pointerId, history)
        }
        val finishedGestures = ArrayList<PositionHistoryBuilder>()
        // On up or cancel every pointer's history is collected, and the array is replaced, so the
        // next touch starts new histories for all pointer ids.
        if (motionEvent.actionMasked == MotionEvent.ACTION_UP || motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
            val historyCount = gestureProcessor.positionHistories.size()
            for (index in 0 until historyCount) {
                finishedGestures.add(gestureProcessor.positionHistories.valueAt(index))
            }
            gestureProcessor.positionHistories = SparseArray()
        }

        if (motionEvent.actionMasked == MotionEvent.ACTION_UP || motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
            // Finished gestures skip the delay and are queued at once.
            pendingEvents.addAll(finishedGestures)
        } else {
            // Any other action replaces the stored batch, so run sees only the batch from the
            // latest event.
            pendingGestures = finishedGestures
            // Debounce: only one delayed run is posted until it fires
            throttleDebounceOperator.runnable = this
            if (!throttleDebounceOperator.isScheduled) {
                throttleDebounceOperator.isScheduled = true
                throttleDebounceOperator.handler.postDelayed(throttleDebounceOperator, throttleDebounceOperator.delayMillis)
            }
        }
    }

    /**
     * Called by the delayer after the posted delay; it adds the latest stored batch, if any, to
     * the drain queue.
     */
    @Synchronized override fun run() {
        pendingGestures?.let {
            pendingEvents.addAll(it)
        }
    }

    /**
     * Copies and empties the queue under the same lock, so an event that arrives during a drain
     * lands in the next one; viewLight and fileOffset do not change the result.
     */
    @Synchronized override fun drainEvents(viewLight: ViewLight, fileOffset: Long): List<FlutterEvent> {
        val events = pendingEvents.toList()
        pendingEvents.clear()
        return events
    }

    override fun onActivityPaused(activity: Activity) {
        // Entries are compared by equals on what get() returns, so every entry that refers to this
        // tracker is removed, duplicates included.
        val mutableIterator = captureTouchEvent.listeners.iterator()
        while (mutableIterator.hasNext()) {
            if (equals(mutableIterator.next().get())) {
                mutableIterator.remove()
            }
        }
    }

    override fun clear() {

    }

    override fun stop() {
        // Unlike pause, stop also unregisters the lifecycle callbacks, so a later resume no longer
        // adds the listener back.
        application.unregisterActivityLifecycleCallbacks(this)
        val mutableIterator = captureTouchEvent.listeners.iterator()
        while (mutableIterator.hasNext()) {
            if (equals(mutableIterator.next().get())) {
                mutableIterator.remove()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Adds the listener only if no entry already refers to this tracker, keeping a single
        // registration across pause and resume.
        if (captureTouchEvent.listeners.none { equals(it.get()) }) {
            captureTouchEvent.addListener(this)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
