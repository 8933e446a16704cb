package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import java.util.Collections

/** Holds the replay events a Flutter screen sent (SessionReplay.recordFlutterEvent) until the next frame. */
internal class FlutterSrEventPublisher : ReplayCollector {
    val events: MutableList<FlutterEvent> = Collections.synchronizedList(mutableListOf())

    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<ProtoEvent> =
        synchronized(events) { events.toList().also { events.clear() } }

    override fun stop() {
        events.clear()
    }
}
