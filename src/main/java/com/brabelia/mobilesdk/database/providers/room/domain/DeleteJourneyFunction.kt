/*
 * Deletes one journey row, found by id, from a trigger database.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class DeleteJourneyFunction(
    private val journeyId: String,
) : (RoomTriggerDatabase) -> Unit? {

    override fun invoke(database: RoomTriggerDatabase): Unit? {
        val dao = database.journeyDao
        val entity = dao.get(journeyId, true)
        // Returns Unit after deleting, or null when get finds no row, so callers can tell whether
        // anything was removed.
        return entity?.let { dao.delete(it) }
    }

}
