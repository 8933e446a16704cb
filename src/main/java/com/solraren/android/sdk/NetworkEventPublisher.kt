package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import java.util.Collections

/** Holds the API errors recorded (SessionReplay.recordNetworkEvent) until the next frame takes them. */
internal class NetworkEventPublisher : ReplayCollector {
    val events: MutableList<NetworkSrEvent> = Collections.synchronizedList(mutableListOf())

    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<ProtoEvent> =
        synchronized(events) { events.toList().also { events.clear() } }

    override fun stop() {
        events.clear()
    }
}
