/*
 * Buffers pending events until drainEvents takes them; flush and stop leave the buffer untouched.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

internal class ReplayEventBuffer : ReplayCollector {

    @JvmField
    val pendingEvents = ArrayList<PendingEvent>()

    @Synchronized
    override fun drainEvents(viewLight: ViewLight, screenTimingLayoutSig: Long): List<FlutterEvent> {
        // Both arguments are ignored; the list is copied before it is cleared, so the returned
        // batch survives the clear.
        val events = pendingEvents.toList()
        pendingEvents.clear()
        return events
    }

    fun flush() {
        // no-op: events stay buffered until drain
    }

    override fun stop() {
        // no-op
    }
}
