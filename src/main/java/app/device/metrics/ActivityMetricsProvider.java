/*
 * Contract for computing an ActivityMetrics snapshot from a given Activity.
 */
package app.device.metrics;

import android.app.Activity;

public interface ActivityMetricsProvider {
    ActivityMetrics metricsOf(Activity activity);
}
