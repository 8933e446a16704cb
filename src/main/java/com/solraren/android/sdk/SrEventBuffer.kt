package com.solraren.android.sdk

internal class SrEventBuffer(val capacity: Int) {
    private var buffer = ProtoPayload()

    @Synchronized
    fun addEvents(
        srEvents: List<ProtoEvent>,
    ) {
        for (srEvent in srEvents) {
            val payloadProto = srEvent.toProto()
            buffer.payload.append(payloadProto)
            // attemptCount adds up the serialized size of each appended event, in bytes.
            buffer.attemptCount += payloadProto.toByteArray().size
        }
    }

    /** Bytes of the events held so far. */
    val size: Int
        @Synchronized get() = buffer.attemptCount

    /** Hands over the events held so far (the batch payload) and starts an empty one. */
    @Synchronized
    fun drain(): ProtoPayload {
        val full = buffer
        buffer = ProtoPayload()
        return full
    }
}
