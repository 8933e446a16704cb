package com.solraren.android.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Activity lifecycle as an activity monitoring strategy hears it: an activity started, an event
 * to report for it (with the sink to report to), an activity destroyed.
 */
public interface ActivityLifecycleListener {

    void onActivityStarted(@NonNull Activity activity);

    void onActivityEvent(@NonNull Activity activity, @NonNull LifecycleEvent lifecycleEvent);

    void onActivityDestroyed(@NonNull Activity activity);
}
