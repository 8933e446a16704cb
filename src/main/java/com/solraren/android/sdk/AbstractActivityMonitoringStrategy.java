/*
 * Measures how long each activity stays started. onActivityStarted stores the current wall-clock
 * time under the activity's hash code. reportActivityDuration later removes that entry, subtracts
 * it from the current time and passes the elapsed milliseconds to the given tracker. It also
 * stores the tracker under the activity. The start map is the state the two calls share, so a
 * duration is only meaningful after a start for the same hash code.
 */
package com.solraren.android.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;

import com.solraren.android.common.features.logging.Logger;

public abstract class AbstractActivityMonitoringStrategy<T extends ActivityEventSink> implements ActivityLifecycleListener {

  @NonNull
  public final LifecycleContext clock;
  public final ArrayMap<Object, Object> activityTrackers = new ArrayMap<>();
  public final Logger logger = new Logger("AbstractActivityMonitoringStrategy");
  // start timestamp for activity per activity hashcode.
  public final SparseArrayCompat<Object> startTimestamps = new SparseArrayCompat<>();

  public AbstractActivityMonitoringStrategy(@NonNull LifecycleContext clock) {
    this.clock = clock;
  }

  public final void reportActivityDuration(@NonNull Activity activity, T tracker) {
    activityTrackers.put(activity, tracker);
    long stopTimestamp = System.currentTimeMillis();
    // With no recorded start, the default is the stop time itself, so the reported duration is 0;
    // a start of 1000 and a stop of 1750 report 750.
    Long startTimestamp = (Long) startTimestamps.get(activity.hashCode(), stopTimestamp);
    // removing the started activity
    startTimestamps.remove(activity.hashCode());
    tracker.reportActivityTime(activity, stopTimestamp - startTimestamp);
  }

  @Override
  public final void onActivityStarted(@NonNull Activity activity) {
    logger.d("activity [%s] was added to timestamp mapper", activity);
    // pushing the timestamp of start for activity
    startTimestamps.put(activity.hashCode(), System.currentTimeMillis());
  }

}
