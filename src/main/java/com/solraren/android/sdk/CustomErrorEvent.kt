package com.solraren.android.sdk

/**
 * An error the app reports itself: its message, stack trace, when it happened (timestamp, in
 * milliseconds since the epoch; null when the app gave none), its type and custom attributes.
 */
internal data class CustomErrorEvent(
    val message: String?,
    val stackTrace: String?,
    val timestamp: Long?,
    val type: String,
    val customAttributes: Map<String, String> = emptyMap(),
) {
    private val createdAt: Long = System.currentTimeMillis()

    /** When the event was made. */
    fun creationTimestamp(): Long = createdAt
}
