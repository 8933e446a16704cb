/*
 * Buffers session replay start events in memory and hands them out through the ReplayCollector
 * drain. addStartEvent reads two preferences to pick a mode, stamps the event with wall-clock time
 * and appends it. drainEvents returns a snapshot and empties the buffer, so each event is handed
 * out once. Both methods are synchronized on the instance, so an append and a drain cannot
 * interleave. clear and stop do nothing.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.sessionreplay.ViewLight

internal class StartStopEventProvider(
    private val preferencesStore: PreferencesStore
) : ReplayCollector {
    private val logger = Logger("StartStopEventProvider")
    private val events = mutableListOf<FlutterEvent>()

    @Synchronized
    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<FlutterEvent> {
        // A copy is returned so that clearing the buffer does not empty the list handed to the
        // caller.
        val copy = events.toList()
        events.clear()
        return copy
    }

    override fun clear() {}

    override fun stop() {}

    @Synchronized
    fun addStartEvent(isFreshStart: Boolean) {
        val accessibilityMode = preferencesStore.getBoolean(
            PreferencesKey.LOCAL_SESSION_REPLAY_MODE,
            false
        )

        // Either flag forces the mode; for example, force start false with local mode true gives
        // FORCED.
        val mode = when {
            preferencesStore.getBoolean(
                PreferencesKey.SESSION_REPLAY_FORCE_START,
                false
            ) || accessibilityMode -> SessionReplayMode.FORCED
            else -> SessionReplayMode.REGULAR
        }

        events.add(StartTelemetryEvent(System.currentTimeMillis(), mode, isFreshStart))
        logger.d("Session Replay start event added: $mode")
    }
}
