/*
 * Loads program rows and turns each one into a Program, parsing the stored urls with the shared
 * Gson instance; an empty table gives an empty list.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.externals.Program
import com.brabelia.mobilesdk.database.externals.ProgramUrl
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class ProgramsLoader(
    private val journeyId: String,
) : (RoomTriggerDatabase) -> List<Program> {

    override fun invoke(database: RoomTriggerDatabase): List<Program> {
        val programs = database.programDao.getAll()
        // Each Program is given the same journeyId from the constructor. Its key, started flag,
        // published version and urls come from its own row.
        return programs.map { entity ->
            Program(
                journeyId = journeyId,
                programKey = entity.programKey,
                isStarted = entity.started,
                publishedVersion = entity.publishedVersion,
                urls = GsonProvider.gson.fromJson(entity.programUrls, ProgramUrl::class.java)
            )
        }
    }

}
