/*
 * Receives timing and naming reports for activities, fragments and named screens, with durations
 * passed as long values. AbstractActivityMonitoringStrategy calls reportActivityTime with the
 * milliseconds between an activity's start and its report.
 */
package com.solraren.android.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.solraren.android.api.model.CustomVar;

public interface ActivityEventSink {
  void reportActivityTime(@NonNull Activity activity, long duration);
  void reportFragmentTime(@NonNull Activity activity, @NonNull Fragment fragment, long durationMs);

  void reportActivityName(@NonNull Activity activity, @NonNull String activityName);
  void reportScreenTime(@NonNull Activity activity, @NonNull String screenName, long durationMs);
  void reportScreenWithVars(@NonNull Activity activity, @NonNull String screenName,
                            @NonNull CustomVar[] customVars, long durationMs);
}
