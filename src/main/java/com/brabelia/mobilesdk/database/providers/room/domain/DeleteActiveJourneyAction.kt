/*
 * Deletes the active journey stored under guid; the result is null when no such row exists and
 * Unit otherwise.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class DeleteActiveJourneyAction(val guid: String) : Function1<RoomTriggerDatabase, Unit?> {
    override fun invoke(database: RoomTriggerDatabase) = with(database.activeJourneyDao) {
        get(guid)?.let { delete(it) }
    }
}
