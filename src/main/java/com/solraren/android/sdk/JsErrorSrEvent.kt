/*
 * Wraps a JsErrorData record as a replay event that takes its timestamp from that record, and
 * converts it to a SessionReplayEventProto carrying a JsErrorProto in its jsError field.
 */
package com.solraren.android.sdk

internal class JsErrorSrEvent(private val event: JsErrorData) : FlutterEvent() {
    init {
        timestamp = event.timestamp
    }

    override fun toProto(): SessionReplayEventProto {
        val sessionReplayEventBuilder = SessionReplayEventProto.newBuilder()

        // Construit le message JsErrorProto à partir de l'événement
        val jsErrorProto = JsErrorProto.newBuilder().apply {
            // Missing text fields become empty strings, and missing line, column and error
            // timestamp become zero, because proto builder setters do not accept null; errorCount
            // is copied as it is.
            type = event.type ?: ""
            errorClass = event.errorClass ?: ""
            errorMessage = event.errorMessage ?: ""
            lineNumber = event.lineNumber ?: 0
            columnNumber = event.columnNumber ?: 0
            fileName = event.fileName ?: ""
            timestamp = event.errorTimestamp ?: 0L
            errorCount = event.errorCount
        }.build()

        sessionReplayEventBuilder.jsError = jsErrorProto
        return sessionReplayEventBuilder.build()
    }


    /**
     * Equality and hash code depend only on the wrapped record, not on the inherited timestamp.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsErrorSrEvent) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "JsErrorSrEvent(event=$event)"
    }
}
