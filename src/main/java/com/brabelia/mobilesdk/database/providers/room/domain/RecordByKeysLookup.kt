package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class RecordByKeysLookup(
    private val serverId: String,
    private val surveyId: String,
    private val mapper: RoomSurveyDb
) : (RoomCoreDatabase) -> RoomSurveyDb?
{
    override fun invoke(database: RoomCoreDatabase): RoomSurveyDb? {
        // Yields null when the DAO finds no row for this server and survey pair.
        return database.getSurveyDao().get(serverId, surveyId, false)?.let(mapper::toSurvey)
    }
}
