/*
 * Deletes every program row the dao returns for the given journey id, one row per delete call; an
 * empty result deletes nothing.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class DeleteProgramsFunction(
    private val journeyId: String,
) : (RoomTriggerDatabase) -> Unit {

    override fun invoke(database: RoomTriggerDatabase) {
        val dao = database.programDao
        val programs = dao.getAll(journeyId)
        programs.forEach { dao.delete(it) }
    }

}
