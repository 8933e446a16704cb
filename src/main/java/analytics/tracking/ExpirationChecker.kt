/*
 * Decides whether the stored last-update time has aged past a configured Period, reading the
 * timestamp from preferences again on each call.
 */
package analytics.tracking

import app.storage.PreferencesManager
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId

class ExpirationChecker (
    private val preferencesManager: PreferencesManager,
    private val expirationPeriod: Period
) {
    // Expired once the stored timestamp plus the period lies in the past.
    fun isExpired(): Boolean {
        // The stored epoch milliseconds are read in the system zone, so the Period adds calendar
        // units. For example, an update at 10:00 on the 5th plus P7D expires once local time
        // passes 10:00 on the 12th, and at exactly that moment it is not yet expired.
        val expirationTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(preferencesManager.getLastUpdatedMillis()),
            ZoneId.systemDefault()
        ).plus(expirationPeriod)
        return LocalDateTime.now().isAfter(expirationTime)
    }
}
