/*
 * Base for gesture events. Each event copies its fields from an EventBuilder subclass, gets a new
 * random UUID, and implements logEvent through the shared LOGGER.
 */
package com.solraren.android.sdk

import android.os.SystemClock
import com.solraren.android.common.features.logging.Logger
import org.json.JSONObject
import java.util.UUID

abstract class GestureEvent(builder: EventBuilder<*>) {
    val uuid = UUID.randomUUID().toString()
    val type: Int = builder.type
    val name: String = builder.name
    val startX: Int = builder.startX
    val startY: Int = builder.startY
    val label: String = builder.label
    val endX: Int = builder.endX
    val metadata: JSONObject = builder.metadata
    val endY: Int = builder.endY
    val timestamp: Long = builder.timestamp
    val uptime: Long = builder.uptime

    companion object EventLogging {
        @JvmField val LOGGER = Logger()
    }

    abstract fun logEvent()

    /**
     * Each subclass fixes type through its constructor argument, for example 8 for long press and
     * 10 for fast swipe.
     */
    abstract class EventBuilder<T : GestureEvent> internal constructor(val type: Int) {

        var name: String = ""
        var startX: Int = 0
        var startY: Int = 0
        var label: String = ""
        var endX: Int = 0
        var metadata: JSONObject = JSONObject()
        var endY: Int = 0
        // The timestamp and uptime are taken when the builder is created, not when build runs;
        // timestamp can be reassigned, but uptime cannot.
        var timestamp: Long = System.currentTimeMillis()
        val uptime: Long = SystemClock.uptimeMillis()

        /**
         * Build a new instance of an event using current builder's data.
         */
        abstract fun build(): T
    }

}
