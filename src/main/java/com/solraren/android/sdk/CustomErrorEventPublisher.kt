package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import java.util.Collections

/** Holds the errors the app reported itself until the next frame takes them. */
internal class CustomErrorEventPublisher : ReplayCollector {
    val events: MutableList<CustomErrorSrEvent> = Collections.synchronizedList(mutableListOf())

    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<ProtoEvent> =
        synchronized(events) { events.toList().also { events.clear() } }

    override fun stop() {
        events.clear()
    }
}
