/*
 * Holds the session start reason and fresh-start flag with a timestamp, and turns them into a
 * session replay event protobuf whose payload is the start telemetry message.
 */
package com.solraren.android.sdk

// Telemetry event sent when a session starts, serialized as a start telemetry payload.
class StartTelemetryEvent(
    timestamp: Long,
    val reason: SessionReplayMode,
    val isFreshStart: Boolean
) : FlutterEvent() {

    init {
        // Copies the constructor argument into the inherited timestamp property that toProto
        // reads.
        this.timestamp = timestamp
    }

    override fun toProto(): SessionReplayEventProto {
        val eventBuilder = SessionReplayEventProto.newBuilder()

        val payloadBuilder = StartTelemetryPayload.newBuilder()
        payloadBuilder.setTimestamp(timestamp)
        payloadBuilder.setReason(
            when (reason) {
                SessionReplayMode.REGULAR -> StartTelemetryPayload.StartReason.START_REASON_REGULAR
                SessionReplayMode.FORCED -> StartTelemetryPayload.StartReason.START_REASON_FORCED
            }
        )
        payloadBuilder.setIsFreshStart(isFreshStart)

        eventBuilder.setStartTelemetry(payloadBuilder.build())

        return eventBuilder.build()
    }

    /**
     * Builds a fresh protobuf on every call.
     */
    override fun toString(): String = toProto().toString()
}
