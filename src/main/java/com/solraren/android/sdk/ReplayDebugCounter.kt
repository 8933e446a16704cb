package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

/** Counts the frames the replay captured (for debugging); adds no events. */
internal class ReplayDebugCounter : ReplayCollector {
    @Volatile
    var frames: Int = 0
        private set

    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<ProtoEvent> {
        frames++
        return emptyList()
    }

    override fun stop() {
        frames = 0
    }
}
