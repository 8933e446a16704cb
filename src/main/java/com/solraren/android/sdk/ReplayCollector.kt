package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

/**
 * One source of session replay events. At each captured frame the processor hands every collector
 * the frame's view tree and time and takes the events it gathered since the last frame.
 */
internal interface ReplayCollector {

    /** The events gathered since the last call, given the frame's [viewLight] tree. */
    fun drainEvents(viewLight: ViewLight, timestamp: Long): List<FlutterEvent>

    /** Drops what was gathered, e.g. when a new replay session begins. */
    fun clear() {}

    /** Ends collecting when replay stops; the collector can be started again afterwards. */
    fun stop()
}
