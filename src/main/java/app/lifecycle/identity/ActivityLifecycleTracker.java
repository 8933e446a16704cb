/*
 * Forwards activity lifecycle callbacks to a LifecycleTracker, keyed by the identity the
 * ComponentIdentifier gives each activity. Create, start and resume are recorded as events;
 * resume, stop and destroy trigger a flush for that identity; pause and save-state do nothing.
 */
package app.lifecycle.identity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import events.LifecycleEvent;
import tracking.LifecycleTracker;

/**
 * Activity lifecycle events tracker.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private final LifecycleTracker lifecycleTracker;
    private final ComponentIdentifier identifier;

    public ActivityLifecycleTracker(LifecycleTracker lifecycleTracker, ComponentIdentifier identifier) {
        this.lifecycleTracker = lifecycleTracker;
        this.identifier = identifier;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // identify is called afresh in every callback, so the tracker relies on it returning equal
        // identities for the same activity each time.
        lifecycleTracker.record(identifier.identify(activity), LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        lifecycleTracker.flush(identifier.identify(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        lifecycleTracker.record(identifier.identify(activity), LifecycleEvent.ON_RESUME);
        // Recording comes before flushing so the resume event is already recorded when flush runs
        // for this identity.
        lifecycleTracker.flush(identifier.identify(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        lifecycleTracker.record(identifier.identify(activity), LifecycleEvent.ON_START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        lifecycleTracker.flush(identifier.identify(activity));
    }
}
