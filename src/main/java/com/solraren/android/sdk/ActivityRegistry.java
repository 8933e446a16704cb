/*
 * Keeps per-activity tracking for lifecycle events. Each event goes to the base class's duration
 * reporting, and an activity's tracking entry is removed when the activity is destroyed.
 */
package com.solraren.android.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class ActivityRegistry extends AbstractActivityMonitoringStrategy<ActivityEventSink> {
    public ActivityRegistry(@NonNull LifecycleContext lifecycleContext) {
        super(lifecycleContext);
    }

    @Override // com.solraren.android.sdk.AbstractActivityMonitoringStrategy
    public final void onActivityDestroyed(@NonNull Activity activity) {
        this.activityTrackers.remove(activity);
    }

    @Override // com.solraren.android.sdk.AbstractActivityMonitoringStrategy
    public final void onActivityEvent(@NonNull Activity activity, @NonNull LifecycleEvent lifecycleEvent) {
        // The event must be an ActivityEventSink, the type this registry is parameterized with;
        // any other LifecycleEvent throws ClassCastException here.
        reportActivityDuration(activity, (ActivityEventSink) lifecycleEvent);
    }
}
