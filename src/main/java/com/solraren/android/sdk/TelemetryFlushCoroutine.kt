package com.solraren.android.sdk

import com.solraren.android.internal.core.telemetry.processing.TelemetryManager

/**
 * Flushes the telemetry events, then clears the stored telemetry.
 */
suspend fun TelemetryManager.flushAndStopTelemetry() {

    // Runs before the clears below, so whatever flushEvents reads from the store is still present.
    flushEvents()

    // Clear the in-memory telemetry after the flush is done
    store.events.clear()
    store.metrics.clear()
    logger.d("Flush & stop Telemetry service")

}
