/*
 * Window.Callback that stands in front of another callback and forwards every call to it,
 * answering false or null, or doing nothing, when there is none. dispatchTouchEvent first checks
 * that the wrapper is active and that SdkInstance.mainTracker is set. If so, it counts the event
 * in the shared static state and passes it to each still-live TouchEventListener in that registry,
 * and only then to the wrapped callback. The public active flag turns off the hand-off to
 * listeners while forwarding goes on.
 */
package com.solraren.android.sdk;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Window callback installed in front of a window's own callback: while active it hands every touch
 * event to the SDK's touch listeners, then everything goes on to the wrapped callback.
 */
public final class WindowCallbackWrapper implements Window.Callback {

    /** Time source of the touch tracking (uptime, the clock of MotionEvents). */
    public static final class ClockSource {
        /**
         * SystemClock.uptimeMillis stops during deep sleep, so values from here can be compared
         * with MotionEvent times.
         */
        public long uptimeMillis() {
            return SystemClock.uptimeMillis();
        }
    }

    /** Shared state of the installed wrappers: how many touch events they have handed on. */
    public static final class WindowCallbackState {
        /**
         * Counts events, not listener calls: one event reaching three listeners adds 1.
         */
        public long dispatchedTouchEvents;
    }

    /**
     * Static, so every wrapper in the process adds to the same counter.
     */
    @NonNull
    public static final WindowCallbackState state = new WindowCallbackState();

    /** Every wrapper made, held weakly; only the newest one is active. */
    @NonNull
    public static final WeakHashMap<WindowCallbackWrapper, Boolean> wrappers = new WeakHashMap<>();

    /**
     * When false, touch events skip the counter and the listeners but still reach the wrapped
     * callback.
     */
    public boolean active = true;

    /**
     * Null when there was no callback to wrap; each forward then returns false or null, or does
     * nothing.
     */
    @Nullable
    private final Window.Callback wrapped;

    public WindowCallbackWrapper(@Nullable Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Read once into a local so the null check and the loop both use the same registry even if
        // mainTracker changes meanwhile.
        TouchListenerRegistry registry = SdkInstance.mainTracker;
        // Null events are neither counted nor given to listeners, only forwarded.
        if (active && registry != null && event != null) {
            state.dispatchedTouchEvents++;
            // Iterates over a copy, so listeners added or removed during dispatch do not disturb
            // the loop.
            for (Object ref : new ArrayList<Object>(registry.listeners)) {
                // Each entry is a weak reference; a collected listener yields null, fails the
                // instanceof test and is skipped.
                Object listener = ((WeakReference<?>) ref).get();
                if (listener instanceof TouchEventListener) {
                    ((TouchEventListener) listener).dispatchTouchEvent(event);
                }
            }
        }
        // Only the wrapped callback's answer says whether the event was consumed; no listener
        // result is used.
        return wrapped != null && wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every other dispatch forwards unchanged and returns false when nothing is wrapped.
        return wrapped != null && wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped != null && wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped != null && wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped != null && wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped != null && wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Nullable
    @Override
    public View onCreatePanelView(int featureId) {
        // Null when nothing is wrapped.
        return wrapped != null ? wrapped.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        return wrapped != null && wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, @Nullable View view, @NonNull Menu menu) {
        return wrapped != null && wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        return wrapped != null && wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        return wrapped != null && wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Void callbacks are silently dropped when nothing is wrapped.
        if (wrapped != null) wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        if (wrapped != null) wrapped.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (wrapped != null) wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        if (wrapped != null) wrapped.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (wrapped != null) wrapped.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        if (wrapped != null) wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return wrapped != null && wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped != null && wrapped.onSearchRequested(searchEvent);
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Null when nothing is wrapped; the same holds for the typed overload below.
        return wrapped != null ? wrapped.onWindowStartingActionMode(callback) : null;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return wrapped != null ? wrapped.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (wrapped != null) wrapped.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (wrapped != null) wrapped.onActionModeFinished(mode);
    }
}
