package com.solraren.android.internal.core.telemetry.processing

import org.json.JSONObject

/**
 * The telemetry held in memory until the next flush: the events in the order recorded and the
 * metrics by name.
 */
class TelemetryStore {
    val events: MutableList<JSONObject> = mutableListOf()
    val metrics: MutableMap<String, Long> = linkedMapOf()
}
