/*
 * Looks up one program row by id and turns it into a Program, or returns null when no row has that
 * id.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.externals.Program
import com.brabelia.mobilesdk.database.externals.ProgramUrl
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class ProgramLookup(
    private val programId: String,
    private val journeyId: String,
) : (RoomTriggerDatabase) -> Program? {

    override fun invoke(database: RoomTriggerDatabase): Program? {
        return database.programDao.get(programId)?.run {
            // The journeyId comes from the constructor, not from the row. The program's url data
            // is parsed with the shared Gson instance into a ProgramUrl.
            Program(
                journeyId = journeyId,
                programKey = programKey,
                isStarted = started,
                publishedVersion = publishedVersion,
                urls = GsonProvider.gson.fromJson(programUrls, ProgramUrl::class.java),
            )
        }
    }

}
