package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Follows a session on the clock and settings of the ComponentFactory that made it.
 */
public final class SessionTracker {

    @NonNull
    public final LifecycleContext timeSource;
    @NonNull
    public final SessionConfig settings;

    public SessionTracker(@NonNull LifecycleContext timeSource, @NonNull SessionConfig settings) {
        this.timeSource = timeSource;
        this.settings = settings;
    }
}
