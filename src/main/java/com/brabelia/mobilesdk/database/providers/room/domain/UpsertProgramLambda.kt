/*
 * Inserts or updates the program row for a key in a trigger database, storing the program URLs as
 * Gson JSON.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.externals.ProgramUrl
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel

class UpsertProgramLambda(
    val key: String,
    val enabled: Boolean,
    val timestamp: Long,
    val programUrl: ProgramUrl
) : (RoomTriggerDatabase) -> Unit {
    override fun invoke(db: RoomTriggerDatabase) {
        val programDao = db.programDao

        val p = programDao.get(key)

        // An existing row is changed in place and saved with update, keeping the row the DAO
        // returned. Otherwise a new row is built from the same four values and inserted.
        if (p != null) {
            p.started = enabled
            p.publishedVersion = timestamp
            p.programUrls = GsonProvider.gson.toJson(programUrl)
            programDao.update(p)
        } else {
            val newProgram = ProgramModel(
                key, enabled, timestamp,
                GsonProvider.gson.toJson(
                    programUrl
                )
            )
            programDao.insert(newProgram)
        }
    }
}
