/*
 * Makes sure a window's callback is wrapped by a WindowCallbackWrapper, checking again on every
 * global layout pass of the view tree it listens to. The window is held weakly, and work happens
 * only while it is still reachable. The wrappers map is static, so deactivation reaches wrappers
 * installed by any instance.
 */
package com.solraren.android.sdk;

import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class WindowCallbackInstaller implements ViewTreeObserver.OnGlobalLayoutListener {

    @NonNull
    public final WindowCallbackWrapper.ClockSource callbackRegistry;

    @NonNull
    public final Logger logger = new Logger("DecorViewTreeObserver");

    /**
     * Starts empty, so onGlobalLayout does nothing until a window is assigned. The weak reference
     * lets the window be garbage-collected.
     */
    @NonNull
    public WeakReference<Window> window = new WeakReference<>(null);

    public WindowCallbackInstaller(@NonNull WindowCallbackWrapper.ClockSource clockSource) {
        this.callbackRegistry = clockSource;
    }

    // Wraps the window callback once; any previously installed wrappers are deactivated.
    private void installCallback(@NonNull Window window) {
        WindowCallbackWrapper.WindowCallbackState state = WindowCallbackWrapper.state;
        // Global layout fires repeatedly, so an already wrapped callback is left as it is rather
        // than wrapped again.
        if (window.getCallback() instanceof WindowCallbackWrapper) {
            return;
        }
        // Older wrappers are switched off before the new one is added, so this loop never touches
        // the new wrapper.
        Iterator<WindowCallbackWrapper> it = WindowCallbackWrapper.wrappers.keySet().iterator();
        while (it.hasNext()) {
            it.next().active = false;
        }
        // The new wrapper is built around the window's current callback, which at this point is
        // not a wrapper.
        WindowCallbackWrapper windowCallbackWrapper = new WindowCallbackWrapper(window.getCallback());
        WindowCallbackWrapper.wrappers.put(windowCallbackWrapper, Boolean.TRUE);
        window.setCallback(windowCallbackWrapper);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // get returns null once the window has been collected, and then nothing is installed.
        Window window = this.window.get();
        if (window != null) {
            installCallback(window);
        }
    }
}
