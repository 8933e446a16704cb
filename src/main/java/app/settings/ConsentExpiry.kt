/*
 * Holds an expiry duration as an amount paired with its time unit.
 */
package app.settings

import java.util.concurrent.TimeUnit

data class ConsentExpiry(
    val time: Long,
    val unit: TimeUnit
)
