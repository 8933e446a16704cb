/*
 * Sets a found journey's upload status to 1 and stamps its last upload time with the current time;
 * an unknown key changes nothing.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import java.util.Date

internal class UpdateJourneyStateAction(
    private val journeyKey: String
) : (RoomTriggerDatabase) -> Unit? {
    override fun invoke(database: RoomTriggerDatabase) = with(database) {
        journeyDao.get(journeyKey, false)?.run {
            uploadStatus = 1
            lastUploadTime = Date()
            journeyDao.update(this)
        }
    }
}
