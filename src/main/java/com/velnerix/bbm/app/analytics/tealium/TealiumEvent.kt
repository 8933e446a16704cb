package com.velnerix.bbm.app.analytics.tealium

import com.tealium.dispatcher.Dispatch

/**
 * An event handed to Tealium: its name and data, with Tealium's event type ("event" for a user
 * action, "view" for a screen).
 */
sealed class TealiumEvent(val eventName: String, data: Map<String, Any>, private val eventType: String) : Dispatch {
    private val data: Map<String, Any> = data.toMap()

    override fun payload(): Map<String, Any> =
        data + ("tealium_event" to eventName) + ("tealium_event_type" to eventType)

    /** The payload one entry a line, keys sorted, for the log. */
    fun describe(): String =
        payload().entries.sortedBy { it.key }.joinToString("\n") { (key, value) -> "$key: $value" }
}

class TealiumUserActionEvent(eventName: String, data: Map<String, Any>) : TealiumEvent(eventName, data, "event")

class TealiumScreenEvent(eventName: String, data: Map<String, Any>) : TealiumEvent(eventName, data, "view")
