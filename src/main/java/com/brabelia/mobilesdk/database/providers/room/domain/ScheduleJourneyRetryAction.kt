/*
 * Marks a stored journey for another upload attempt by setting status 2, counting the retry and
 * moving the next upload time further out each time. If the key is not found, nothing changes and
 * null is returned.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import java.util.Calendar
import java.util.Date

internal class ScheduleJourneyRetryAction(
    private val journeyKey: String
) : (RoomTriggerDatabase) -> Unit? {
    override fun invoke(database: RoomTriggerDatabase) = with (database) {
        journeyDao.get(journeyKey, false)?.run {
            uploadStatus = 2
            uploadRetry += 1

            // Next attempt is delayed by two minutes per retry
            val now = Date()
            val calendar = Calendar.getInstance()
            calendar.time = now
            // For example, on the third retry uploadRetry is 3, so the next upload is set 6
            // minutes from now.
            calendar.add(Calendar.MINUTE, uploadRetry * 2)
            nextUploadTime = calendar.time

            journeyDao.update(this)
        }
    }
}
