/*
 * Callback that receives the new ActivityMetrics whenever the metrics change.
 */
package app.device.metrics;

public interface MetricsListener {
    void onMetricsChanged(ActivityMetrics activityMetrics);
}
