/*
 * Holds up to ten timestamps with a fill count and pause flag; reset clears only those two.
 */
package com.solraren.android.sdk

internal class TimestampWindow(
    val clock: Clock,
) {
    val timestamps: LongArray = LongArray(10)
    var count: Int = 0
    var paused: Boolean = false
    var lastTimestamp: Long = 0

    fun reset() {
        count = 0
        paused = false
    }
}
