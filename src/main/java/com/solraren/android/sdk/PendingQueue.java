/*
 * Holds two lists: pendingItems is a static raw list shared by every instance, while each instance
 * keeps its own list of StopListener callbacks.
 */
package com.solraren.android.sdk;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PendingQueue {

    @NotNull
    public static final ArrayList pendingItems = new ArrayList<>();

    /** Told when the session replay stops. */
    @NotNull
    public final ArrayList<StopListener> listeners = new ArrayList<>();

    public interface StopListener {
        void onStopProcess();
    }
}
