package com.velnerix.bbm.app.analytics.events

/**
 * What one tracker receives for an event: its name, payload and the params meant for it.
 */
data class AnalyticsEventData(
    val eventName: String?,
    val payload: Any?,
    val params: Map<String, Any?>
)
