/*
 * Classifies one touch event as a gesture result and passes it to a listener. handleMotionEvent
 * converts raw coordinates and tracked velocity to dp, measures distance from the stored down
 * point and time since downTime, and picks a gesture type and direction. It attaches the tapped
 * view from the weak view list, then forwards the result unless that view sits inside embedded web
 * or Flutter content. The down point, downTime, velocityTracker and views are read but never set
 * here, so callers fill them before each event.
 */
package com.solraren.android.sdk;

import android.app.Application;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TouchGestureDetector {

    public final TrackingConfig config;
    public final LifecycleContext tracker;
    public final Application application;
    public GestureListener listener;
    public WeakViewList<View> views;
    public VelocityTracker velocityTracker;
    // Gesture related variables
    public long downTime = Long.MIN_VALUE;
    public int   downX;
    public int   downY;
    public int   currentX;
    public int   currentY;
    /**
     * Results of the last handleMotionEvent call: distance in dp, velocity in dp per second (kept
     * from an earlier call when velocityTracker is null), and elapsedTime in milliseconds.
     */
    public double distance;
    public double velocity;
    public long elapsedTime;

    public interface GestureListener {
    }

    public TouchGestureDetector(@NonNull Application application,
                                @NonNull TrackingConfig config,
                                @NonNull LifecycleContext tracker) {
        this.application = application;
        this.config = config;
        this.tracker = tracker;
    }

    /**
     * handleMotionEvent casts a non-null listener to GestureProcessor, so any other implementation
     * throws ClassCastException there.
     */
    public final void setListener(GestureListener listener) {
        this.listener = listener;
    }

    @Nullable
    public static View findClickableView(@NonNull WeakViewList views) {
        Functions.ViewFilter isClickable = view -> ((View) view).isClickable();
        // Walks from the tail for a view that passes the list filter and is clickable
        WeakViewList.Node node = views.tail;
        while (node != null) {
            Object candidate = node.reference.get();
            if (views.filter.test(candidate) && isClickable.test(candidate)) {
                return (View) candidate;
            }
            node = node.previous;
        }
        return null;
    }

    public final void handleMotionEvent(@NonNull MotionEvent event) {
        // pointerId is used to track the same touch event
        int pointerId = event.getPointerId(event.getActionIndex());
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        if (velocityTracker != null) {
            // Units of 1000 make the tracker report pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            // Adding 0.5 before the int cast rounds positive values, so 12.6 becomes 13.
            int xv = (int) (velocityTracker.getXVelocity(pointerId) + 0.5F);
            int yv = (int) (velocityTracker.getYVelocity(pointerId) + 0.5F);
            xv = DisplayUtils.toDp(xv, application);
            yv = DisplayUtils.toDp(yv, application);
            // Speed magnitude: xv 300 and yv 400 give 500.
            velocity = Math.sqrt(Math.pow(xv, 2) + Math.pow(yv, 2));
        }

        currentX = DisplayUtils.toDp(x, application);
        currentY = DisplayUtils.toDp(y, application);
        float distanceX = currentX - downX;
        float distanceY = currentY - downY;
        // For example, down (10,10) and current (40,50) give 30 and 40, so distance is 50, above
        // the 24 threshold.
        distance = Math.sqrt(distanceY * distanceY + distanceX * distanceX);

        elapsedTime = System.currentTimeMillis() - downTime;

        GestureResult result = new GestureResult();
        result.distance = distance;
        result.velocity = velocity;
        if (distance > 24.0) {
            // Pointer moved beyond the threshold: the type depends on velocity, plus a direction
            final int type;
            final int direction;
            if (velocity > 1000.0) {
                type = 10;
            } else {
                type = 9;
            }
            float dx = currentX - this.downX;
            float dy = currentY - this.downY;
            // The dominant axis wins and ties go vertical; in the example dy 40 beats dx 30 and is
            // positive, so direction is 2.
            if (Math.abs(dx) > Math.abs(dy)) {
                direction = dx > 0 ? 4 : 3;
            } else {
                direction = dy > 0 ? 2 : 1;
            }
            result.type = type;
            result.direction = direction;
        } else {
            // Pointer stayed in place: the type depends on how long it was held
            final int type;
            // Direction stays unset here; only hold time, under 500 ms or not, picks the type.
            if (elapsedTime < 500) {
                type = 6;
            } else {
                type = 8;
            }
            result.type = type;
        }

        if (views != null) {
            View clickableView = findClickableView(views);
            // Without a clickable view, a second scan takes the tail-most referent that passes
            // only the list filter, and the result is marked as fallback.
            if (clickableView == null) {
                WeakViewList<View> list = views;
                WeakViewList.Node node = list.tail;
                Object candidate;
                while (true) {
                    if (node == null) {
                        candidate = null;
                        break;
                    }
                    candidate = node.reference.get();
                    if (list.filter.test(candidate)) {
                        break;
                    }
                    node = node.previous;
                }
                View trackableView = (View) candidate;
                result.view = (trackableView != null) ? new ViewDescriptor(trackableView) : null;
                result.fallback = true;
            } else {
                result.view = new ViewDescriptor(clickableView);
                // A clickable view still counts as fallback when no click listener is attached.
                result.fallback = !clickableView.hasOnClickListeners();
            }
        }

        if (listener != null) {
            GestureProcessor processor = (GestureProcessor) listener;
            processor.logger.d("onGestureDetected() called with result [%s]", result);
            PathDescriptor target = result.view;
            // Gestures whose target path contains a web or Flutter view are skipped
            boolean embeddedContent = target != null
                    && (target.getPath().contains(">WebView")
                    || result.view.getPath().contains(">RNCWebView")
                    || result.view.getPath().contains(">CapacitorWebView")
                    || result.view.getPath().contains(">SystemWebView")
                    || result.view.getPath().contains(">FlutterView"));
            if (!embeddedContent) {
                processor.process(result);
            }
        }

        if (views != null) {
            WeakViewList<View> list = views;
            WeakViewList.Node next;
            // next is saved before unlinking because the loop nulls node.next; clearing the weak
            // references and links keeps views gathered for this event out of the next one.
            for (WeakViewList.Node node = list.head; node != null; node = next) {
                next = node.next;
                node.reference.clear();
                node.previous = null;
                node.next = null;
            }
            list.head = null;
            list.tail = null;
        }
    }
}
