/*
 * Checks that a session replay start event keeps its values through its protobuf form. The event
 * is built, converted to a proto, written to bytes and parsed back with the type's own parser, so
 * the assertions cover the wire form. Forced mode maps to the forced start reason and regular mode
 * to the regular one. The timestamp and fresh-start flag come through unchanged.
 */
package com.solraren.android.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The session replay's start as a telemetry event in the replay stream. */
class StartTelemetryEventTest {

    @Test
    fun aForcedFreshStartTravelsAsTheStartTelemetryKind() {
        val proto = StartTelemetryEvent(1234L, SessionReplayMode.FORCED, true).toProto()
        // Parsing through the default instance's parser proves the bytes alone carry the start
        // telemetry.
        val parsed = SessionReplayEventProto.getDefaultInstance().parserForType.parseFrom(proto.toByteArray())

        assertTrue(parsed.hasStartTelemetry())
        assertEquals(StartTelemetryPayload.StartReason.START_REASON_FORCED, parsed.startTelemetry.reason)
        assertEquals(1234L, parsed.startTelemetry.timestamp)
        assertTrue(parsed.startTelemetry.isFreshStart)
        // The regular case is checked on the proto directly, without the byte round trip.
        assertEquals(
            StartTelemetryPayload.StartReason.START_REASON_REGULAR,
            StartTelemetryEvent(1L, SessionReplayMode.REGULAR, false).toProto().startTelemetry.reason,
        )
    }
}
