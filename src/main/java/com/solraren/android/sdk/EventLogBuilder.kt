package com.solraren.android.sdk

import org.json.JSONObject

/**
 * Builds a log event (type 17), the SDK's way of telling the collection server about its own
 * state, e.g. an API error seen before the first screen view.
 */
internal class EventLogBuilder {
    var additionalContext: String = ""
    var logTypeDescription: String = ""
    var logType: String = ""
    var message: String = ""

    fun build(): JSONObject =
        JSONObject()
            .put("type", LOG_EVENT_TYPE)
            .put("timestamp", System.currentTimeMillis())
            .put("log_type", logType)
            .put("log_type_description", logTypeDescription)
            .put("message", message)
            .put("additional_context", additionalContext)

    companion object {
        const val LOG_EVENT_TYPE = 17
    }
}
