package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

/** The replay's input collector for the device's screen; it adds no events of its own. */
internal class ReplayInputCapture(private val deviceInfo: DeviceInfo) : ReplayCollector {
    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<ProtoEvent> = emptyList()

    override fun stop() {}
}
