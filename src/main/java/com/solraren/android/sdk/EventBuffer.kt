/*
 * Buffers JS error replay events in a synchronized list. add appends to it, stop and clear empty
 * it, and drainEvents returns everything buffered and leaves the buffer empty.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import java.util.Collections

internal class EventBuffer : ReplayCollector, JsErrorEventStore {

    private val events = Collections.synchronizedList(mutableListOf<JsErrorSrEvent>())

    override fun add(newEvent: JsErrorSrEvent) {
        events.add(newEvent)
    }

    override fun stop() {
        events.clear()
    }

    override fun clear() {
        events.clear()
    }

    /**
     * Copying and clearing happen under one lock, so an event added from another thread lands in
     * this batch or the next and is never dropped in between.
     */
    override fun drainEvents(viewLight: ViewLight, activityIndex: Long): List<JsErrorSrEvent> {
        // Copy the buffered events, then empty the buffer.
        val willBeDumpedEvents = synchronized(events) {
            val copied = events.toList()
            events.clear()
            copied
        }
        return willBeDumpedEvents
    }
}
