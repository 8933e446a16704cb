/*
 * Finds one survey by server id and survey id in the core database and converts it with
 * RoomSurveyDb.toSurvey; when no row matches it returns null without calling the mapper.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.Survey
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class RecordByKeysLookup(
    private val serverId: String,
    private val surveyId: String,
    private val mapper: RoomSurveyDb
) : (RoomCoreDatabase) -> Survey?
{
    override fun invoke(database: RoomCoreDatabase): Survey? {
        return database.surveyDao.get(serverId, surveyId, false)?.let{ RoomSurveyDb.toSurvey(mapper, it) }
    }
}
