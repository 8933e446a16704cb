/*
 * Sets the started flag of one program row to the given value and writes that row back; an unknown
 * program id changes nothing.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class ProgramEnabledUpdater(
    private val programId: String,
    private val enabled: Boolean,
) : (RoomTriggerDatabase) -> Unit {

    override fun invoke(database: RoomTriggerDatabase) {
        val dao = database.programDao
        val entity = dao.get(programId)
        entity?.started = enabled
        entity?.let(dao::update)
    }

}
