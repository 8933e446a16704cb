/*
 * Writes one program preference, given by program key, key and nullable value, through the
 * program-preference DAO's replace call.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel

internal class ReplaceProgramPrefAction(val programKey: String, val key: String, val value: String?) : Function1<RoomTriggerDatabase, Unit> {
    override fun invoke(database: RoomTriggerDatabase) = database.run { programPrefDao.replace(ProgramPrefModel(programKey, key, value)) }
}
