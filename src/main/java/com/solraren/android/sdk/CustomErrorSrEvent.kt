/*
 * Wraps a CustomErrorEvent as a session replay event. The constructor copies the event's creation
 * timestamp into the base class, and toProto nests a CustomErrorProto in a
 * SessionReplayEventProto. Equality and hashing depend only on the wrapped event.
 */
package com.solraren.android.sdk

internal class CustomErrorSrEvent(private val event: CustomErrorEvent) : FlutterEvent() {

    init {
        updateTimestamp(event.creationTimestamp())
    }

    override fun toProto(): SessionReplayEventProto {
        return SessionReplayEventProto.newBuilder()
            .setCustomError(
                CustomErrorProto.newBuilder().apply {
                    // A null message or stack trace becomes an empty string and a null timestamp
                    // becomes 0, so each setter receives a non-null value.
                    setMessage(
                        event.message ?: ""
                    )
                    setStackTrace(
                        event.stackTrace ?: ""
                    )
                    setTimestamp(
                        event.timestamp ?: 0L
                    )
                    ReadOnlyMap<String, String, Any>(
                        getCustomAttributesMap()
                    )
                    // Every entry of the event's custom attributes is merged into the proto's
                    // attribute map.
                    putAllCustomAttributes(
                        event.customAttributes
                    )
                    setType(
                        event.type
                    )
                }.build()
            ).build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomErrorSrEvent) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "CustomErrorSrEvent(event=$event)"
    }
}
